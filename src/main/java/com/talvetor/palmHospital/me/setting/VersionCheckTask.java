/*
 * Looks up version information in the background for SettingFragment. call() fetches VersionInfo
 * through the fragment's mStub. onSuccess forwards the result to onVersionFetched, which runs the
 * base success handling and then passes it to the fragment's handleVersionInfo.
 */
package com.talvetor.palmHospital.me.setting;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.talvetor.common.baseclass.BaseAsyncTask;
import com.talvetor.server.entity.VersionInfo;

import org.json.JSONException;

class VersionCheckTask extends BaseAsyncTask<VersionInfo> {
    final SettingFragment fragment;

    protected VersionCheckTask(SettingFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    public VersionInfo call() throws JSONException {
        return fetchVersionInfo();
    }

    public VersionInfo fetchVersionInfo() throws JSONException {
        return fragment.mStub.getVersionInfo();
    }

    @Override
    protected void onSuccess(VersionInfo versionInfo) throws PackageManager.NameNotFoundException {
        onVersionFetched(versionInfo);
    }

    protected void onVersionFetched(VersionInfo versionInfo)
            throws PackageManager.NameNotFoundException {
        // handleVersionInfo can throw NameNotFoundException, which propagates out of onSuccess.
        super.onSuccess(versionInfo);
        fragment.handleVersionInfo(versionInfo);
    }
}
