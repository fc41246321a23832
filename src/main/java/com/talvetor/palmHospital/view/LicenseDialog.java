package com.talvetor.palmHospital.view;

import android.app.AlertDialog;
import android.content.Context;

import com.talvetor.palm.shanghaidongfang.R;

/**
 * The software licence of the app, in a dialog closed by its button.
 */
public class LicenseDialog extends AlertDialog {

    public LicenseDialog(Context context) {
        super(context);
        setTitle(R.string.personal_license_title);
        setMessage(context.getString(R.string.personal_license_text));
        setButton(BUTTON_POSITIVE, context.getString(R.string.person_center_alert_btn_sure),
                (OnClickListener) null);
    }
}
