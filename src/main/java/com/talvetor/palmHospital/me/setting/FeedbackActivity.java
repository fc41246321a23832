/*
 * Feedback form screen: the user types content, an optional phone and a required email, then taps
 * either the in-page submit button or the action bar's submit item. onClick validates the fields
 * in a fixed order and stops at the first failure with a toast. Only when all checks pass does it
 * hand the values to FeedbackSubmitTask, which closes this activity on success.
 */
package com.talvetor.palmHospital.me.setting;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;

/**
 * 意见反馈Activity
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private EditText phoneEdit;
    private EditText emailEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first: it calls setContentView, and both the action bar setup and the
        // findViewById on the next line need that layout in place.
        initViews();
        initActionBar();
        findViewById(R.id.feedback_sure).setOnClickListener(this);
    }

    private void initViews() {
        setContentView(R.layout.personal_setting_activity_feedback);
        contentEdit = (EditText) findViewById(R.id.feedback_content);
        phoneEdit = (EditText) findViewById(R.id.feedback_phone);
        emailEdit = (EditText) findViewById(R.id.feedback_email);
    }

    private void initActionBar() {
        Drawable arrow = getResources().getDrawable(R.drawable.ic_back);
        ActionBarUtil.setCustomActionBar(this, getActionBar(), arrow, "意见反馈", "提交",
                null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_sure:
            case R.id.actionbar_next_step:
                // Values are trimmed, so content made only of spaces counts as empty and is
                // rejected by the first check.
                String content = contentEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String email = emailEdit.getText().toString().trim();
                Resources resources = getResources();
                // Checks run in this order and only the first failing one shows a toast: empty
                // content, content over 1000 characters (exactly 1000 passes, 1001 fails), a
                // non-empty phone that fails isPhoneNumber, empty email, then a malformed email.
                if (content.length() <= 0) {
                    ToastUtil.show(this,
                            resources.getString(R.string.person_center_back_info));
                } else if (content.length() > 1000) {
                    ToastUtil.show(this,
                            resources.getString(R.string.person_center_back_info_toolength));
                } else if (phone.length() > 0
                        && !InputValidator.isPhoneNumber(phone)) {
                    ToastUtil.show(this,
                            resources.getString(R.string.person_center_back_phonenum_error));
                }
                else if(email.length()<=0) {
                    ToastUtil.show(this,
                            resources.getString(R.string.person_center_back_email_empty));
                }
                else if (!InputValidator.isEmail(email)) {
                    ToastUtil.show(this,
                            resources.getString(R.string.person_center_back_email_error));
                    // Only the email-format failure moves focus to the offending field.
                    emailEdit.requestFocus();
                } else {
                    // The activity is passed twice: once as the FeedbackActivity whose resources
                    // and finish() the task uses, and once as the Activity given to the base task.
                    new FeedbackSubmitTask(this,this,content,phone,email).execute();
                }
                break;
            case R.id.actionbar_home_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }
}
