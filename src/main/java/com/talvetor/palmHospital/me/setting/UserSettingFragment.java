/*
 * User profile page showing the real-name verification state, the phone number and the user time,
 * all read from the PersonalInfo held by PalmHospitalApplication. refreshData reloads these on
 * view creation and on each resume, and caches the object in personalInfo. onClick opens either
 * the real-name flow or the phone update screen. onActivityResult refreshes only the verification
 * label after a successful verification.
 */
package com.talvetor.palmHospital.me.setting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.me.RealNameVerifyActivity;
import com.talvetor.palmHospital.me.RealNamevValidatedActivity;
import com.talvetor.palmHospital.me.contact.UpdatePhoneActivity;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;

public class UserSettingFragment extends com.b.a.a.a.a.b.a implements View.OnClickListener {

    private View loggedInFieldView;
    private View phoneView;
    private TextView phoneText;
    private View realNameView;
    private TextView userTimeText;
    private TextView accountText;
    private TextView realNameText;
    /**
     * Snapshot from the last refreshData; the phone screen and the unverified branch of
     * openRealNameVerify read it, so refreshData must have run before any click.
     */
    private PersonalInfo personalInfo;
    @Inject
    private ServerApi mStub;
    /**
     * Injected Application, cast to PalmHospitalApplication wherever personal info is read.
     */
    @Inject
    Application application;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_setting_fragment_user_settings, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        refreshData();
    }

    private void initViews() {
        loggedInFieldView = getView().findViewById(R.id.setting_logined_field_1);
        realNameView = getView().findViewById(R.id.smrz);
        phoneView = getView().findViewById(R.id.phone);
        realNameText = (TextView) getView().findViewById(R.id.smrz_text);
        phoneText = (TextView) getView().findViewById(R.id.phone_text);
        userTimeText = (TextView) getView().findViewById(R.id.userTime);
        accountText = (TextView) getView().findViewById(R.id.setting_current_account);
        realNameView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshData();

    }

    private void refreshData() {
        //获取个人基本信息
        PersonalInfo info = ((PalmHospitalApplication) application).getPersonalInfo();
        this.personalInfo = info;

        // The label is chosen only from isRealNameVerified: true shows the verified text and false
        // shows the unverified text.
        if (info.isRealNameVerified()) {
            realNameText.setText("已认证");
        } else {
            realNameText.setText("未认证");
        }

        // The account row and the phone row both show the phone number.
        accountText.setText(info.getPhone());

        phoneText.setText(info.getPhone());
        userTimeText.setText(info.getUserTime());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.smrz) {
            openRealNameVerify();
        } else if (id == R.id.phone) {
            // Launched with request code 1, which onActivityResult does not match; the phone row
            // is refreshed by onResume's refreshData instead.
            startActivityForResult(UpdatePhoneActivity.newIntent(
                    getActivity(), "",
                    personalInfo.getUserId(), 1,
                    personalInfo), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 11, used for the verification screen, updates the label, and only with
        // RESULT_OK; a cancelled verification leaves the label as it was.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            //获取个人基本信息
            if (((PalmHospitalApplication) application).getPersonalInfo().isRealNameVerified()) {
                realNameText.setText("已认证");
            } else {
                realNameText.setText("未认证");
            }

        }
    }

    private void openRealNameVerify() {
        // Verification state is read fresh from the application rather than from the cached
        // personalInfo, so a change made elsewhere is picked up at click time.
        if (((PalmHospitalApplication) application).getPersonalInfo().isRealNameVerified()) {
            PersonalInfo info = ((PalmHospitalApplication) application).getPersonalInfo();
            startActivity(RealNamevValidatedActivity.newIntent(getActivity(), info));
        } else {//跳认证界面

            // Unverified users open the verification screen with request code 11, matching
            // onActivityResult; the user name comes from the cached personalInfo.
            startActivityForResult(RealNameVerifyActivity.newIntent(getActivity(),
                    personalInfo.getUserName(), 3), 11);
        }
    }
}
