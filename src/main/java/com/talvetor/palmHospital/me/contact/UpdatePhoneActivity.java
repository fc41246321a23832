/*
 * Hosts PhoneNumberEditFragment in userContainer to change or bind a contact's phone number,
 * passing it the phone, pid and type extras. The type decides the action bar and the next button.
 * Type 1 shows 手机绑定 with 下一步, and the button asks the fragment to request a verify code. Any other
 * type shows 手机号 with 保存, and the button asks the fragment to submit. The home button simply
 * finishes.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talvetor.common.baseclass.BaseFragmentActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.server.entity.PersonalInfo;

import roboguice.inject.InjectExtra;

/**
 * 修改与绑定的就诊人手机号码
 *
 */
public class UpdatePhoneActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    private PhoneNumberEditFragment fragment;
    @InjectExtra("phone")
    private String phone;
    @InjectExtra("pid")
    private String pid;
    @InjectExtra("type")
    private int type;

    public static Intent newIntent(Context context, String phone, String pid,
                                   int type, PersonalInfo info) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pid", pid);
        intent.putExtra("type", type);
        intent.putExtra("Info", info);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        initActionBar();
        initFragment(savedInstanceState);
    }

    private void initContentView() {
        setContentView(R.layout.personal_contact_activity_contact_choose_user);
    }

    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_back);
        String title = "手机号";
        String button = "保存";
        if (type == 1) {
            title = "手机绑定";
            button = "下一步";
        }
        ActionBarUtil.setCustomActionBar(this, actionBar, drawable, title,
                button, null);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Only a fresh start builds the fragment. After re-creation the fragment manager has
        // already restored it, so it is looked up rather than replaced by a new instance that
        // would lose its state.
        if (null == savedInstanceState) {
            fragment = (PhoneNumberEditFragment) PhoneNumberEditFragment
                    .newInstance(phone, pid, type);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            String tag = "updatePhoneAc";
            // replace clears anything already in userContainer before adding the fragment under
            // its tag.
            transaction.replace(R.id.userContainer, fragment, tag);
            transaction.commit();
        } else {
            FragmentManager manager = getSupportFragmentManager();
            String tag = "updatePhoneAc";
            // The tag must match the one used when adding, or this lookup returns null and the
            // fragment field stays null.
            fragment = (PhoneNumberEditFragment) manager
                    .findFragmentByTag(tag);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_home_btn:
                finish();
                break;
            case R.id.actionbar_next_step:
                if (type == 1) {
                    // 请求验证码
                    fragment.requestVerifyCode();
                } else {
                    // 提交数据
                    fragment.submit();
                }
                break;

            default:
                break;
        }

    }

}
