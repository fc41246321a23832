/*
 * Renders each FeeZListEntity as an inquiryfee_zhu_list_item row showing its name, start date and
 * end date. A row view is inflated only when none is recycled. Its text views are looked up once
 * into a FeeZListHolder kept as the view's tag, and later calls take the holder back from that
 * tag. FeeZListFragment creates this adapter for its loaded list.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.FeeZListEntity;

import java.util.List;

/**
 * 住院费用信息列表适配器
 */
public class FeeZListAdapter extends BaseListAdapter<FeeZListEntity> {
    public FeeZListAdapter(Activity activity, List<FeeZListEntity> itemList) {
        super(activity, itemList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeeZListHolder holder;
        if (view == null) {
            holder = new FeeZListHolder(this);
            view = inflater.inflate(R.layout.inquiryfee_zhu_list_item, null);
            bindViews(view, holder);
            view.setTag(holder);
        } else {
            holder = (FeeZListHolder) view.getTag();
        }
        FeeZListEntity item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.startView.setText(item.getStartDate());
        holder.endView.setText(item.getEndDate());
        return view;
    }

    /**
     * Ids name, startDate and endDate map to the three text fields that getView fills.
     */
    private void bindViews(View view, FeeZListHolder holder) {
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.startView = (TextView) view.findViewById(R.id.startDate);
        holder.endView = (TextView) view.findViewById(R.id.endDate);
    }
}
