/*
 * Settings list for the signed-in user. After the view is created, each entry is bound to this
 * fragment's onClick, which dispatches by view id to password change, feedback, login, user
 * settings, an about dialog, the license dialog, a version check or a logout confirmation.
 * refreshAccountInfo fills in the account name from ServerApi and a hospital-name-plus-version
 * label; it runs on view creation, on every resume and from LogoutConfirmListener. The version
 * check goes through VersionCheckTask, which reads the package-visible mStub and calls back into
 * handleVersionInfo. The logout and update dialogs use the small listener classes in this package.
 */
package com.talvetor.palmHospital.me.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.accountManager.newpg.LoginActivity;
import com.talvetor.palmHospital.accountManager.newpg.ModifyPwdActivity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.updateVersion.UpdateVersionHelper;
import com.talvetor.palmHospital.view.LicenseDialog;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.VersionInfo;

public class SettingFragment extends com.b.a.a.a.a.b.a implements View.OnClickListener {

    private View modifyPwdView;
    private View feedbackView;
    private View loggedInField;
    private Button logoutButton;
    private View loginField;
    private TextView currentAccountText;
    private View personalInfoView;
    private View aboutView;
    private View licenseView;
    private View versionCheckView;
    private TextView currentVersionText;
    /**
     * Package-private so VersionCheckTask and LogoutConfirmListener can reach it through their
     * fragment reference.
     */
    @Inject
    ServerApi mStub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.personal_setting_fragment_settings,
                null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up through getView(), which is only available once onCreateView has
        // returned, so initViews cannot move earlier than this callback.
        initViews();
        modifyPwdView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        loginField.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        personalInfoView.setOnClickListener(this);
        licenseView.setOnClickListener(this);
        versionCheckView.setOnClickListener(this);
        loggedInField.setOnClickListener(this);

        refreshAccountInfo();
    }

    private void initViews() {
        modifyPwdView = getView().findViewById(R.id.setting_modify_pwd);
        feedbackView = getView().findViewById(R.id.setting_feedback);
        loggedInField = getView().findViewById(R.id.setting_logined_field_1);
        logoutButton = (Button) getView().findViewById(R.id.setting_logout_btn);
        loginField = getView().findViewById(R.id.setting_login_field);
        currentAccountText = (TextView) getView().findViewById(
                R.id.setting_current_account);
        personalInfoView = getView().findViewById(R.id.setting_personal_info);
        aboutView = getView().findViewById(R.id.about);
        licenseView = getView().findViewById(R.id.license);
        versionCheckView = getView().findViewById(R.id.versionCheck);
        currentVersionText = (TextView) getView().findViewById(R.id.currVersion);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login or user settings shows the current account
        // name.
        refreshAccountInfo();
    }

    final void refreshAccountInfo() {
        System.out.println("mStub.getAccountName():" + mStub.getAccountName());
        currentAccountText.setText(mStub.getAccountName());

        // The label is the hospital name, a space and the installed versionName; for example, name
        // "X" and version 2.1 give "X 2.1". A failed package lookup puts the unknown-version
        // string in place of the version.
        currentVersionText.setText(getString(R.string.hospital_name) + " "
                + getVersionName());
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one action; ids that match no branch have no effect.
        int viewId = v.getId();
        if (viewId == R.id.setting_modify_pwd) {
            startPage(new Intent(getActivity(), ModifyPwdActivity.class));
        } else if (viewId == R.id.setting_feedback) {
            startPage(new Intent(getActivity(), FeedbackActivity.class));
        } else if (viewId == R.id.setting_logout_btn) {
            showLogoutDialog();
        } else if (viewId == R.id.setting_login_field) {
            startActivity(LoginActivity.newIntent(getActivity()));
        } else if (viewId == R.id.setting_personal_info) {
            // personal info entry has no action
        } else if (viewId == R.id.about) {
            showAboutDialog();
        } else if (viewId == R.id.license) {
            new LicenseDialog(getActivity()).show();
        } else if (viewId == R.id.versionCheck) {
            checkVersion();
        } else if (viewId == R.id.setting_logined_field_1) {
            openUserSettings();
        }

    }

    private void showAboutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("关于");
        builder.setMessage(R.string.about1);
        // The listener only dismisses the dialog.
        builder.setPositiveButton("确定", new AboutDialogListener(this));
        builder.create().show();
    }

    private void showLogoutDialog() {
        // All texts are resolved here while the fragment is attached, including the error toast
        // that the confirm listener shows later.
        final String errorMessage = getResources().getString(
                R.string.person_center_system_error);
        String message = getResources().getString(
                R.string.person_center_alert_exit);
        String confirm = getResources().getString(
                R.string.person_center_alert_btn_sure);
        String cancel = getResources().getString(
                R.string.person_center_alert_btn_cancle);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(message);
        builder.setPositiveButton(confirm, new LogoutConfirmListener(this,
                errorMessage));
        builder.setNegativeButton(cancel, new LogoutCancelListener(this));
        builder.create().show();
    }

    final void goHome() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing HomeActivity in the
        // task, so after logout the back stack returns to home rather than to settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void startPage(Intent intent) {
        startActivity(intent);
    }

    private void openUserSettings() {
        startActivity(UserSettingActivity.newIntent(getActivity()));

    }

    private void checkVersion() {
        // While an update is already in progress, no new check is started; the update dialog is
        // shown again with an empty download URL.
        if (!UpdateVersionHelper.isUpdateInProgress(getActivity())) {
            new VersionCheckTask(this, getActivity()).execute();
        } else {
            UpdateVersionHelper.createUpdateDialog("").show(
                    getFragmentManager(), null);
        }
    }

    void handleVersionInfo(VersionInfo versionInfo)
            throws PackageManager.NameNotFoundException {
        // Compares the installed versionCode with the server's: installed 12 and server 13 opens
        // the update dialog, while an equal or lower server code only shows a no-update toast.
        if (getVersionCode() < versionInfo.getVersionCode()) {
            String title = getResources().getString(
                    R.string.person_center_alter_find_new);
            String versionLabel = getResources().getString(
                    R.string.person_center_alter_verson);
            String infoLabel = getResources().getString(
                    R.string.person_center_alter_updatainfo);
            String update = getResources().getString(
                    R.string.person_center_alter_download);
            String cancel = getResources().getString(
                    R.string.person_center_alert_btn_cancle);

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());
            builder.setTitle(title);
            // The message is the version label and name, a newline, then the update-info label and
            // text.
            builder.setMessage(versionLabel + versionInfo.getVersionName()
                    + "\n" + infoLabel + versionInfo.getUpdateInfo());
            builder.setPositiveButton(update, new UpdateConfirmListener(this,
                    versionInfo));
            builder.setNegativeButton(cancel, new UpdateCancelListener(this));
            // Not cancelable, so back presses and outside taps cannot close it; the user must pick
            // update or cancel.
            builder.setCancelable(false);
            builder.create().show();
        } else {
            ToastUtil.show(getActivity(), getResources().getString(
                    R.string.person_center_alter_not_find_new));
        }

    }

    /**
     * Unlike getVersionName, a missing package is not caught here; the exception propagates out of
     * handleVersionInfo.
     */
    private int getVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = manager.getPackageInfo(getActivity()
                .getPackageName(), 0);
        return info.versionCode;
    }

    private String getVersionName() {
        String versionName = null;

        PackageManager manager = getActivity().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getActivity()
                    .getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the unknown-version string when the package lookup fails, so the
            // version label still has text.
            versionName = getString(R.string.unkown_version);
        }
        return versionName;
    }
}
