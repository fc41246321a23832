/*
 * Lists the fee records for one queryId and opens the detail screen for a tapped record.
 * FeeMListLoader fetches the records through the injected mStub and stores them in feeList, and
 * createAdapter wraps the loaded list in a FeeMListAdapter. onItemClick reads feeList by the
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
import com.talvetor.server.entity.FeeMListEntity;

import java.util.List;

/**
 * 费用信息列表界面
 */
public class FeeMListFragment extends PagedListFragment<FeeMListEntity> {

    /**
     * Set by FeeMListLoader to the list the server returns. onItemClick reads the tapped record's
     * department, time and record id from it.
     */
    List<FeeMListEntity> feeList;

    String queryId;

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public static FeeMListFragment newInstance(String queryId){
        FeeMListFragment fragment = new FeeMListFragment();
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
    public Loader<List<FeeMListEntity>> onCreateLoader(int id, Bundle args) {
        // Each load reads queryId and mStub from this fragment when it runs.
        return new FeeMListLoader(this, getActivity(), items);
    }

    @Override
    protected String getEmptyText() {
        return "无费用信息";
    }

    @Override
    protected BaseListAdapter<FeeMListEntity> createAdapter(List<FeeMListEntity> list) {
        return new FeeMListAdapter(getActivity(), list);
    }

    @Override
    public void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The click position indexes feeList directly. A blank department or time shows a toast
        // and opens nothing.
        String deptId = feeList.get(position).getDeptId();
        String time = feeList.get(position).getDateTime();
        if(deptId==null||deptId.equals("")){
            ToastUtil.show(getActivity(),"这一列科室为空,"+"无法查询");
        }else if(time==null||time.equals("")){
            ToastUtil.show(getActivity(),"这一列时间为空,"+"无法查询");
        }else{
        // Only the text before the first space is passed on, so a value like "day hour" sends
        // "day", and a value with no space is sent whole.
        String date []=time.split(" ");
        String dateTime=date[0];
        Intent intent=InquiryFeeInfoctivity.createIntent(getActivity(),queryId,deptId,dateTime,feeList.get(position).getRecordId());
            startActivity(intent);
        }
    }
}
