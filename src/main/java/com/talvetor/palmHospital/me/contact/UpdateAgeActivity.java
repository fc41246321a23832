package com.talvetor.palmHospital.me.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;

import roboguice.inject.InjectExtra;

/**
 * Hosts AgePickerFragment for one contact. The save button calls the fragment's submit.
 */
public class UpdateAgeActivity extends BaseFragmentActivity implements View.OnClickListener {

    @InjectExtra("age")
    private String age;
    @InjectExtra("pid")
    private String pid;
    @InjectExtra("bth")
    private String bth;
    private AgePickerFragment ageFragment;

    /**
     * All three extras are always put because the fields are non-optional injected extras.
     */
    public static Intent newIntent(Context context, String age,
                                   String pid, String bth) {
        Intent intent=new Intent(context,UpdateAgeActivity.class);
        intent.putExtra("age",age);
        intent.putExtra("pid",pid);
        intent.putExtra("bth",bth);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void setupContentView() {
        setContentView(R.layout.personal_contact_activity_contact_choose_user);
    }

    private void initActionBar() {
        String homeTitle="年龄";
        String nextTitle="保存";
        Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
        ActionBarUtil.setCustomActionBar(this, getActionBar(), homeIcon, homeTitle, nextTitle, null);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Added only on a fresh start. After recreation the restored fragment is found by the
        // "updateAgeAc" tag, which must match in both branches.
        if (savedInstanceState == null) {
            ageFragment= (AgePickerFragment) AgePickerFragment.newInstance(age,pid,bth);
            getSupportFragmentManager().beginTransaction().replace(R.id.userContainer,ageFragment,
                    "updateAgeAc").commit();
        } else {
            ageFragment= (AgePickerFragment) getSupportFragmentManager()
                    .findFragmentByTag("updateAgeAc");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.actionbar_home_btn:
                finish();
                break;
            case R.id.actionbar_next_step:
                ageFragment.submit();
                break;
        }
    }
}
