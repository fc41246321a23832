package com.talvetor.palmHospital.inquiryFee;

import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.FeeZItemEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class FeeInfoCallback implements ResultCallback<List<FeeZItemEntity>> {

    final FeeInfoFragment fragment;

    FeeInfoCallback(FeeInfoFragment feeInfoFragment) {
        fragment = feeInfoFragment;
    }

    /**
     * Turns the items into display rows: each item's name and sumMoney, then three total rows.
     * Blank amounts count as "0". Any other non-numeric text makes new BigDecimal throw
     * NumberFormatException.
     */
    @Override
    public void onSuccess(List<FeeZItemEntity> list) {
        int size = list.size();
        fragment.items = new ArrayList<DeptImgsEntity>();
        // one row per item plus three summary rows: name, amount
        String table[][] = new String[size + 3][2];
        BigDecimal sumMoney = BigDecimal.ZERO, insuranceMoney = BigDecimal.ZERO, selfMoney = BigDecimal.ZERO;
        for (int i = 0; i < size; i++) {
            table[i][0] = list.get(i).getName();
            // Copied before the blank check, so a blank amount displays as blank but adds 0 to the
            // totals.
            table[i][1] = list.get(i).getSumMoney();
            if (list.get(i).getSumMoney() == null || list.get(i).getSumMoney().equals("")) {
                list.get(i).setSumMoney("0");
            }
            if (list.get(i).getSelfMoney() == null || list.get(i).getSelfMoney().equals("")) {
                list.get(i).setSelfMoney("0");
            }
            if (list.get(i).getInsuranceMoney() == null || list.get(i).getInsuranceMoney().equals("")) {
                list.get(i).setInsuranceMoney("0");
            }
            sumMoney = sumMoney.add(new BigDecimal(list.get(i).getSumMoney().trim()));
            selfMoney = selfMoney.add(new BigDecimal(list.get(i).getSelfMoney().trim()));
            insuranceMoney = insuranceMoney.add(new BigDecimal(list.get(i).getInsuranceMoney().trim()));
        }
        // Totals are exact sums shown with two decimals. Items of 10.5 and 4.5 give "15.00". An
        // empty list gives three rows reading "0.00".
        table[size][0] = "总金额";
        table[size][1] = sumMoney.setScale(2, RoundingMode.HALF_UP).toPlainString();
        table[size + 1][0] = "自费金额";
        table[size + 1][1] = selfMoney.setScale(2, RoundingMode.HALF_UP).toPlainString();
        table[size + 2][0] = "医保金额";
        table[size + 2][1] = insuranceMoney.setScale(2, RoundingMode.HALF_UP).toPlainString();
        for (int i = 0; i < table.length; i++) {
            DeptImgsEntity item = new DeptImgsEntity();
            item.setIndex(i);
            item.setName(table[i][0]);
            item.setValue(table[i][1]);
            fragment.items.add(item);
        }
        fragment.adapter = new FeeInfoAdapter(fragment, fragment.getActivity(), fragment.items);
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    public void onFailure(Exception e) {

    }
}
