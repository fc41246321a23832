/*
 * Displays verified identity details. newIntent stores a PersonalInfo under the
 * RealNamevValidatedActivity.info key. RoboGuice injects that extra and the two text views when
 * super.onCreate runs, and the rest of onCreate then fills the views. The action bar's home button
 * closes the screen.
 */
package com.talvetor.palmHospital.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.PersonalInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * Shows the name and ID card number of a user whose real name is verified.
 */
@ContentView(R.layout.real_name_validated_activity)
public class RealNamevValidatedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The key must match the one newIntent writes. The extra is not marked optional, so a start
     * without it cannot fill this field.
     */
    @InjectExtra("RealNamevValidatedActivity.info")
    private PersonalInfo info;
    @InjectView(R.id.name)
    private TextView nameText;
    @InjectView(R.id.cardNo)
    private TextView cardNoText;

    public static Intent newIntent(Context context, PersonalInfo info) {
        return new Intent(context, RealNamevValidatedActivity.class)
                .putExtra("RealNamevValidatedActivity.info", info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarUtil.setBackTitleRes(this, getActionBar(), R.string.personal_real_name_verified);
        nameText.setText(info.getName());
        cardNoText.setText(info.getCardNo());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_home_btn) {
            finish();
        }
    }
}
