/*
 * Runs the home screen. onCreate titles the action bar and installs HomeFragment. With several
 * hospitals, it also makes the title open the sub-hospital picker, and opens the picker at once
 * while the first-pick preference is still true. It then starts the version check, the device-id
 * task with a PatchInfoCallback, and, for a kept session, a reload of personal info. The before
 * and after hospital-detail hooks show and dismiss a single progress dialog. Back presses use
 * waitingForExit and a two-second daemon timer to require a second press.
 */
package com.talvetor.palmHospital.home;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.inject.Inject;
import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.palmHospital.me.PersonalInfoCallback;
import com.talvetor.palmHospital.me.PersonalInfoLoadTask;
import com.talvetor.palmHospital.task.GetDeviceIdTask;
import com.talvetor.server.api.ServerApi;
import com.talvetor.server.entity.PersonalInfo;

import java.io.File;
import java.util.Timer;

/**
 * The home screen: HomeFragment under the hospital's name. With several hospitals the name opens
 * the sub-hospital list, whose first pick is forced. On start it checks for a new version and a
 * patch; the action bar opens the messages; back pressed twice in a row leaves.
 */
public class HomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Inject
    ServerApi mStub;
    @Inject
    Application mApplication;
    String patchMd5;
    String patchFileName;
    File patchFile;
    Handler patchHandler = new HomeHandler(this);
    /**
     * Set by the first back press; a second press while it is true finishes the activity.
     */
    volatile boolean waitingForExit;
    volatile boolean exitTimerDone;
    /**
     * Passing true makes this a daemon timer, so its thread does not keep the process alive;
     * onDestroy cancels it.
     */
    private final Timer exitTimer = new Timer(true);
    private HomeFragment homeFragment;
    private HospitalListAdapter hospitalListAdapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        PalmHospitalApplication app = (PalmHospitalApplication) mApplication;
        // In multi-hospital mode the chosen sub-hospital's name is used, otherwise the hospital
        // info's name; a null name falls back to the hospital_name string.
        String name = app.isMultiHospital() ? app.getHospitalName() : app.getHospitalInfo().getName();
        ActionBarUtil.setCenteredTitle(this, getActionBar(), name != null ? name : getString(R.string.hospital_name));
        homeFragment = HomeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment, "home").commit();
        if (app.isMultiHospital()) {
            hospitalListAdapter = new HospitalListAdapter(this, this, app.getSubHospitals(),
                    app.getHospitalCode());
            findViewById(R.id.title).setOnClickListener(this);
            // The preference defaults to true, so the picker opens on every start until something
            // stores false under is_first_select_hospital.
            if (isFirstSelect()) {
                showHospitalList();
            }
        }
        new VersionCheckTask(this, this).execute();
        // Both tasks run without a progress display, so these background checks do not cover the
        // screen.
        new GetDeviceIdTask(this, new PatchInfoCallback(this)).showProgress(false).execute();
        // A session kept from an earlier run has no personal info in memory yet.
        if (mStub.isLoggedIn() && app.isPersonalInfoExpired()) {
            new PersonalInfoLoadTask(this, new PersonalInfoCallback() {
                @Override
                public void onSuccess(PersonalInfo info) {
                    // app is effectively final, which lets the anonymous callback store the loaded
                    // info in the application.
                    app.setPersonalInfo(info);
                }
            }).showProgress(false).execute();
        }
    }

    private boolean isFirstSelect() {
        return getSharedPreferences("sub_hospital_infos", MODE_PRIVATE)
                .getBoolean("is_first_select_hospital", true);
    }

    private void showHospitalList() {
        // The dialog can be cancelled only after the first pick is recorded, so on a first run the
        // user has to choose a hospital.
        new AlertDialog.Builder(this).setTitle(R.string.home_select_hospital)
                .setAdapter(hospitalListAdapter, new SubHospitalSelectListener(this,
                        ((PalmHospitalApplication) mApplication).getSubHospitals()))
                .setCancelable(!isFirstSelect()).show();
    }

    @Override
    public void onClick(View v) {
        showHospitalList();
    }

    /**
     * Stores the new code in the adapter, so the next opening of the list works with the current
     * choice.
     */
    void onHospitalCodeSelected(String code) {
        hospitalListAdapter.hospitalCode = code;
    }

    void beforeHospitalDetailLoad() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.home_hospital_loading));
    }

    /**
     * Must follow beforeHospitalDetailLoad, since progressDialog is assigned only there. It then
     * refreshes the fragment's login state.
     */
    void afterHospitalDetailLoad() {
        progressDialog.dismiss();
        homeFragment.updateLoginState(mStub.isLoggedIn());
    }

    /**
     * patchFileName must be set before this call. The file goes in the app's private files
     * directory, and the thread receives this activity and the url.
     */
    void downloadPatch(String url) {
        patchFile = new File(getFilesDir(), patchFileName);
        new PatchDownloadThread(this, url).start();
    }

    /**
     * The patch arrived whole (its MD5 matched).
     */
    void onHandlerMessage() {
        Log.i("HomeActivity", "Patch ready: " + patchFile);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_messages, Menu.NONE, R.string.home_messages)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_messages) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, MessageListActivity.class));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=0 sets the flag and schedules ResetFlagsTask for t=2000 ms;
        // a second press before then finishes the activity.
        if (waitingForExit) {
            finish();
        } else {
            waitingForExit = true;
            ToastUtil.show(this, R.string.home_exit_again);
            exitTimer.schedule(new ResetFlagsTask(this), 2000);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling drops any pending task and ends the timer's thread; the timer cannot take
        // tasks after this.
        exitTimer.cancel();
        super.onDestroy();
    }
}
