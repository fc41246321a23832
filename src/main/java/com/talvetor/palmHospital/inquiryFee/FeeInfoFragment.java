/*
 * Shows the fee items of one card number and hospitalization number as a list. newInstance stores
 * both numbers, and onSaveInstanceState and onCreate carry them across a rebuild of the fragment.
 * onViewCreated finds the ListView and then starts a FeeItemLoadTask that queries through the
 * injected mStub. Its FeeInfoCallback writes items and adapter back into this fragment and sets
 * the adapter on listView, so listView must be assigned before that task is executed.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.ResultCallback;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.FeeZItemEntity;

import java.util.List;

/**
 * 费用详情页面
 */

public class FeeInfoFragment extends com.b.a.a.a.a.b.a {

    private String cardNo, hospitalizedNumber;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setHospitalizedNumber(String hospitalizedNumber) {
        this.hospitalizedNumber = hospitalizedNumber;
    }

    /**
     * Both strings go unchanged to FeeItemLoadTask as the keys of the fee item query.
     */
    public static FeeInfoFragment newInstance(String cardNo, String hospitalizedNumber) {
        FeeInfoFragment fragment = new FeeInfoFragment();
        fragment.setCardNo(cardNo);
        fragment.setHospitalizedNumber(hospitalizedNumber);
        return fragment;
    }

    /**
     * Injected ServerApi that FeeItemLoadTask reads through this fragment when it runs the query.
     */
    @Inject
    protected ServerApi mStub;
    /**
     * Package-visible so FeeInfoCallback can replace the list's rows and adapter when the query
     * result arrives.
     */
    ListView listView;
    FeeInfoAdapter adapter;
    List<DeptImgsEntity> items;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the system makes anew takes both numbers back from its saved state.
        if (savedInstanceState != null) {
            cardNo = savedInstanceState.getString("startDate");
            hospitalizedNumber = savedInstanceState.getString("endDate");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys startDate and endDate hold the card and hospitalization numbers, and onCreate
        // must read back the same keys.
        outState.putString("startDate", cardNo);
        outState.putString("endDate", hospitalizedNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inquiryfee_info_fragment, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initData();
        // Runs after initViews, so listView exists when the callback sets its adapter. Each call
        // of onViewCreated starts a new query with the numbers held at that moment.
        new FeeItemLoadTask(this, getActivity(), cardNo, hospitalizedNumber, callback).execute();
    }

    ResultCallback<List<FeeZItemEntity>> callback = new FeeInfoCallback(this);

    private void initViews() {
        listView = (ListView) getView().findViewById(R.id.lin_tian);
    }

    private void initData() {
    }
}
