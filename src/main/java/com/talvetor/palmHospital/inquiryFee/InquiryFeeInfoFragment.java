/*
 * Shows the outpatient fee items for one card number, department, date and invoice code. The four
 * values are kept in fields and saved to and restored from instance state. Each time the view is
 * created, the list is found and a FeeListTask starts with those values. Its FeeListCallback fills
 * items, builds the FeeItemAdapter and sets it on listView, which is why those three fields are
 * package-visible.
 */
package com.talvetor.palmHospital.inquiryFee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.TaskCallback;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.DeptImgsEntity;
import com.talvetor.server.entity.FeeMListEntity;

import java.util.List;

public class InquiryFeeInfoFragment extends com.b.a.a.a.a.b.a{
	
	ListView listView;
	FeeItemAdapter adapter;
	private String cardNo;
	private String deptId;
	private String date;
	private String invoiceCode;
	List<DeptImgsEntity> items;
	@Inject
	protected ServerApi mStub;

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setInvoiceCode(String invoiceCode) {
		this.invoiceCode = invoiceCode;
	}
	/**
	 * Values are held in plain fields set here, not in fragment arguments. A fragment rebuilt by
	 * the system through its no-argument constructor takes them back from its saved state.
	 */
	public static InquiryFeeInfoFragment newInstance(String cardNo,String deptId,String date,String invoiceCode){
		InquiryFeeInfoFragment feeInfoFragment = new InquiryFeeInfoFragment();
		feeInfoFragment.setCardNo(cardNo);
		feeInfoFragment.setDeptId(deptId);
		feeInfoFragment.setDate(date);
		feeInfoFragment.setInvoiceCode(invoiceCode);
		return feeInfoFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only set when the system restores the fragment; a fresh instance keeps the values from
		// newInstance.
		if (savedInstanceState != null) {
			cardNo = savedInstanceState.getString("cardNo");
			deptId = savedInstanceState.getString("deptId");
			date = savedInstanceState.getString("date");
			invoiceCode = savedInstanceState.getString("invoiceCode");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cardNo", cardNo);
		outState.putString("deptId", deptId);
		outState.putString("date", date);
		outState.putString("invoiceCode", invoiceCode);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		   // Inflated with no parent, so the root's layout_* attributes have no container to apply
		   // to.
		   View view = inflater.inflate(R.layout.inquiryfee_info_fragment, null);  
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initListView();
		initEmptyState();
		// listView must already be found, because the callback sets its adapter; a new request
		// starts on every view creation.
		new FeeListTask(this, getActivity(), cardNo, deptId, date, invoiceCode,feeCallback).execute();
	}
	private void initListView() {
		listView = (ListView) getView().findViewById(R.id.lin_tian);
	}
	private void initEmptyState() {
		
	}
	/**
	 * Created with the instance and kept, so each task started here reports to this fragment.
	 */
	TaskCallback<List<FeeMListEntity>> feeCallback = new FeeListCallback(this);
}
