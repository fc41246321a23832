/*
 * Handles the patch-info response. It ignores empty or "null" bodies, responses whose flag is not
 * 0, and failures; otherwise it stores the expected MD5 and a file name made of that MD5 plus
 * ".patch" on the activity, then starts the download from patchUrl.
 */
package com.talvetor.palmHospital.home;

import android.text.TextUtils;

import com.talvetor.common.baseclass.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PatchInfoCallback implements ResultCallback<String> {
    final HomeActivity activity;

    PatchInfoCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        if (TextUtils.isEmpty(data) || "null".equals(data)) {
            return;
        }

        try {

            JSONObject json = new JSONObject(data);
            int flag = json.optInt("flag");
            if (flag != 0) {
                return;
            }

            // patchMd5 is set before downloadPatch so that the final hash check in the download
            // thread compares against it.
            activity.patchMd5 = json.optString("patchMd5");
            String url = json.optString("patchUrl");
            int split = url.lastIndexOf("/");
            activity.patchFileName = activity.patchMd5 + ".patch";
            activity.downloadPatch(url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) { }
}
