/*
 * Static about screen whose layout comes from @ContentView. onCreate builds a back-style action
 * bar and fills three text views from string resources. onClick closes the screen when the action
 * bar's home button id arrives and ignores every other view.
 */
package com.talvetor.palmHospital.me.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 关于我们Activity
 */

@ContentView(R.layout.about_us_activity)
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.textview1)
    private TextView aboutText1;
    @InjectView(R.id.textview2)
    private TextView aboutText2;
    @InjectView(R.id.textview3)
    private TextView aboutText3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        aboutText1.setText(R.string.about1);
        aboutText2.setText(R.string.about2);
        aboutText3.setText(R.string.about3);
    }

    private void initActionBar() {
        ActionBarUtil.setCustomActionBar(this, getActionBar(), getResources().getDrawable(R.drawable.ic_back),
                getString(R.string.actionbar_about), "", null);
    }

    @Override
    public void onClick(View v) {
        // Only the action bar's home button id is acted on; every other id falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.actionbar_home_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
