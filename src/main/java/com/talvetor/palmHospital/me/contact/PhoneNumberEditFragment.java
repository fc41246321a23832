/*
 * Lets the user change a contact's phone number and, when asked, start verifying it. submit checks
 * the input and saves it through ContactUpdateTask with PhoneUpdateListener. requestVerifyCode
 * sends a code through SendVerifyCodeTask, and PhoneVerifyCallback then calls openVerify to start
 * UpdateMobileVerifyActivity. mode 1 shows the tip text and turns on the input checks before a
 * code is sent.
 */
package com.talvetor.palmHospital.me.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.SendVerifyCodeTask;
import com.talvetor.server.entity.ContactEntity;

/**
 * Edits a contact's phone number. State comes from setters rather than arguments; the saved state
 * keeps it for a fragment that the system makes anew.
 */
public class PhoneNumberEditFragment extends com.b.a.a.a.a.b.a implements View.OnClickListener{

    /**
     * The number the screen starts with. submit, and code requests in mode 1, refuse input equal
     * to it.
     */
    public String phone;
    public String patientId;
    /**
     * Only the value 1 is tested in this class; it shows the tip and turns on the checks in
     * requestVerifyCode.
     */
    public int mode;

    private View ageLayout;
    private EditText input;
    private TextView tip;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static Fragment newInstance(String phone, String patientId, int mode) {
        PhoneNumberEditFragment fragment = new PhoneNumberEditFragment();
        fragment.setPhone(phone);
        fragment.setPatientId(patientId);
        fragment.setMode(mode);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
            patientId = savedInstanceState.getString("patientId");
            mode = savedInstanceState.getInt("mode");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
        outState.putString("patientId", patientId);
        outState.putInt("mode", mode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_contact_update_phone, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        ageLayout = getView().findViewById(R.id.ageLayout);
        input = (EditText) getView().findViewById(R.id.EdiAge);
        tip = (TextView) getView().findViewById(R.id.tishi);
        // Any mode but 1 leaves the tip as the layout sets it.
        if (mode == 1) {
            tip.setVisibility(View.VISIBLE);
        }
        // The current number is filled in, so submitting an untouched field stops at the unchanged
        // check.
        input.setText(phone);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }

    public void submit(){
        // The checks run in order and stop at the first that fails: empty, same as the current
        // phone, then mobile format.
        String inputStr = input.getText().toString();
        if(inputStr.length()==0){
            ToastUtil.show(getActivity(), "手机号码不可以为空");
            return;
        }
        // For example, submitting the number the screen opened with shows the not-modified toast,
        // and no request is sent.
        if(inputStr.equals(phone)){
            ToastUtil.show(getActivity(), "手机号码未修改");
            return;
        }
        if(!InputValidator.isValidMobile(inputStr)){
            ToastUtil.show(getActivity(), "手机号码格式不正确");
            return;
        }
        // phone takes the new value once the save succeeds; the success listener sets it and reads
        // it for the result. A failed save leaves the old value, so the number can be sent again.
        ContactEntity personalContact = new ContactEntity();
        personalContact.setPhone(inputStr);
        personalContact.setPatientId(patientId);
        new ContactUpdateTask(getActivity(), personalContact,
                new PhoneUpdateListener(this, inputStr)).execute();
    }

    public void requestVerifyCode() {
        String inputStr = input.getText().toString();
        // Outside mode 1 no check runs, so an empty or malformed number is sent as typed.
        if (mode == 1) {
            if(inputStr.length()==0){
                ToastUtil.show(getActivity(), "手机号码不可以为空");
                return;
            }
            if(inputStr.equals(phone)){
                ToastUtil.show(getActivity(), "手机号码未修改");
                return;
            }
            if(!InputValidator.isValidMobile(inputStr)){
                ToastUtil.show(getActivity(), "手机号码格式不正确");
                return;
            }
        }

        // The typed number is passed to the callback, so later edits do not change which number is
        // verified.
        new SendVerifyCodeTask(getActivity(), inputStr, 3, new PhoneVerifyCallback(this, inputStr)).execute();
    }

    /**
     * Called by PhoneVerifyCallback. The verify activity is started from this fragment, so its
     * result comes back to this fragment under request code 11.
     */
    final void openVerify(String mobile) {
        Intent intent = UpdateMobileVerifyActivity.newIntent(getActivity(), mobile);
        startActivityForResult(intent, 11);
    }

}
