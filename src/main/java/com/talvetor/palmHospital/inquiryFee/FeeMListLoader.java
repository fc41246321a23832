/*
 * Fetches the fee records for the fragment's queryId through the fragment's mStub and returns them
 * as the load result, so the fragment must have queryId set and mStub injected before a load runs.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.content.Context;

import com.talvetor.common.baseclass.BaseListLoader;
import com.talvetor.server.entity.FeeMListEntity;
import com.talvetor.server.exception.OperationFailedException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 费用信息列表加载器
 */
class FeeMListLoader extends BaseListLoader {

    final FeeMListFragment fragment;

    FeeMListLoader(FeeMListFragment feeMListFragment, Context context, List data) {
        super(context, data);
        fragment = feeMListFragment;
    }

    @Override
    public Object loadInBackground() throws OperationFailedException, JSONException {
        return fetchList();
    }
    public List<FeeMListEntity> fetchList() throws OperationFailedException, JSONException {
        // feeList ends up as the list that getFeeMList returns, so onItemClick indexes the same
        // list that the loader hands back.
        fragment.feeList = new ArrayList<FeeMListEntity>();
        fragment.feeList = fragment.mStub.getFeeMList(fragment.queryId);
        return fragment.feeList;
    }
}
