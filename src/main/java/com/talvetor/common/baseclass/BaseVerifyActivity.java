package com.talvetor.common.baseclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.task.GetVerifyCodeTask;

import roboguice.inject.InjectExtra;

/**
 * Screen for entering the verification code sent to the mobile in the MOBILE extra, with a button
 * that sends the code again. The code entered is handed to onVerified, where the subclass saves
 * with it; the server checks it there.
 */
public abstract class BaseVerifyActivity extends BaseActivity implements View.OnClickListener {

    @InjectExtra("com.talvetor.palm.generalhospital.extra.MOBILE")
    private String mobile;
    private EditText codeEdit;

    /**
     * The code type sent with the code request; it must match the one of the first request.
     */
    public abstract int getCodeType();

    /**
     * verifyCode and content both carry the code entered.
     */
    public abstract void onVerified(String verifyCode, int codeType, String content);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_mobile_activity);
        ActionBarUtil.setCustomActionBar(this, getActionBar(), getResources().getDrawable(R.drawable.ic_back),
                getString(R.string.personal_verify_title), getString(R.string.personal_verify_next), null);
        ((TextView) findViewById(R.id.verify_mobile)).setText(getString(R.string.personal_verify_sent, mobile));
        codeEdit = (EditText) findViewById(R.id.verify_code);
        findViewById(R.id.verify_resend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_home_btn:
                finish();
                break;
            case R.id.verify_resend:
                new GetVerifyCodeTask<String>(this, mobile, getCodeType()).execute();
                break;
            case R.id.actionbar_next_step:
                String code = codeEdit.getText().toString().trim();
                if (code.length() == 0) {
                    ToastUtil.show(this, R.string.personal_verify_code_hint);
                } else {
                    onVerified(code, getCodeType(), code);
                }
                break;
        }
    }
}
