/*
 * Lists the hospital stays for one queryId and opens the fee detail screen for a tapped stay.
 * FeeZListLoader fetches the stays through the injected mStub and stores them in feeList, and
 * createAdapter wraps the loaded list in a FeeZListAdapter. onItemClick reads feeList by the
 * tapped position, so a click works only after a load has filled it. queryId survives a rebuild of
 * the fragment through onSaveInstanceState and onCreate.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.support.v4.content.Loader;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseListAdapter;
import com.talvetor.common.baseclass.PagedListFragment;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.FeeZListEntity;

import java.util.List;

/**
 * 住院费用信息列表界面
 */
public class FeeZListFragment extends PagedListFragment<FeeZListEntity> {

    /**
     * Set by FeeZListLoader to the list the server returns. onItemClick reads the tapped stay's
     * inpatient times from it.
     */
    List<FeeZListEntity> feeList;

    String queryId;

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public static FeeZListFragment newInstance(String queryId){
        FeeZListFragment fragment = new FeeZListFragment();
        fragment.setQueryId(queryId);
        return fragment;
    }

    @Inject
    protected ServerApi mStub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system makes anew takes queryId back from its saved state.
        if (savedInstanceState != null) {
            queryId = savedInstanceState.getString("queryId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("queryId", queryId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.inquiryfee_list_activity, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {

    }
    @Override
    public Loader<List<FeeZListEntity>> onCreateLoader(int id, Bundle args) {
        // Each load reads queryId and mStub from this fragment when it runs.
        return new FeeZListLoader(this, getActivity(), items);
    }

    @Override
    protected String getEmptyText() {
        return "无费用信息";
    }

    @Override
    protected BaseListAdapter<FeeZListEntity> createAdapter(List<FeeZListEntity> list) {
        return new FeeZListAdapter(getActivity(), list);
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The click position indexes feeList directly. A null or empty inpatient times value shows
        // a toast and opens nothing.
        String times = feeList.get(position).getInpatientTimes();
        if(times==null||times.equals("")){
            ToastUtil.show(getActivity(),"这一列住院次数为空,"+"无法查询");
        }  else{
            // The detail screen gets this list's queryId and the stay's inpatient times exactly as
            // the record holds them.
            Intent intent= InquiryFeeZInfoctivity.createIntent(getActivity(),queryId,times);
            startActivity(intent);
        }
    }
}
