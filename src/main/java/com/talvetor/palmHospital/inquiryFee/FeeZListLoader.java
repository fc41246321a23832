/*
 * Fetches the hospital stays for the fragment's queryId through the fragment's mStub and returns
 * them as the load result, so the fragment must have queryId set and mStub injected before a load
 * runs.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.content.Context;

import com.talvetor.common.baseclass.BaseListLoader;
import com.talvetor.server.entity.FeeZListEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 住院费用信息列表加载器
 */
class FeeZListLoader extends BaseListLoader {

    final FeeZListFragment fragment;

    FeeZListLoader(FeeZListFragment feeListFragment, Context context, List data) {
        super(context, data);
        fragment = feeListFragment;
    }

    @Override
    public Object loadInBackground() throws OperationFailedException, JSONException {
        return fetchList();
    }
    public List<FeeZListEntity> fetchList() throws OperationFailedException, JSONException {
        // feeList ends up as the list that getFeeDetails returns, so onItemClick indexes the same
        // list that the loader hands back.
        fragment.feeList = new ArrayList<FeeZListEntity>();
        fragment.feeList = fragment.mStub.getFeeDetails(fragment.queryId);
        return fragment.feeList;
    }
}
