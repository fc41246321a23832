/*
 * Edits one personal info field chosen by the type extra: types 0 and 2 edit the name, 1 the
 * mobile number and 3 the ID card number. initByType picks the texts, the starting value and the
 * input limits. The action bar's next button runs submitByType, which validates the input and
 * saves a PersonalInfo holding only that field through SavePersonalInfoTask. A new mobile number
 * is instead sent a verify code, and the flow continues in UpdateMobileVerifyActivity under
 * request code 11, whose RESULT_OK becomes this screen's own result.
 */
package com.talvetor.palmHospital.me.contact;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvetor.common.baseclass.BaseActivity;
import com.talvetor.common.util.ActionBarUtil;
import com.talvetor.common.util.InputValidator;
import com.talvetor.common.util.ToastUtil;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.me.SavePersonalInfoTask;
import com.talvetor.palmHospital.task.SendVerifyCodeTask;
import com.talvetor.server.entity.PersonalInfo;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.update_personal_info_activity)
public class UpdatePersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.editContent)
    EditText editContent;

    @InjectExtra("UpdatePersonalInfoActivity.type")
    private int type;

    @InjectExtra("UpdatePersonalInfoActivity.detail")
    private PersonalInfo detail;

    @InjectView(R.id.textDescription)
    private TextView descriptionView;

    @InjectView(R.id.part_title)
    private TextView titleView;

    private String title;

    private String description;

    private String label;

    private String value;

    private String buttonText;

    @InjectView(R.id.delete_btn)
    ImageView deleteButton;

    public static Intent newIntent(Activity activity, int type, PersonalInfo info) {
        Intent intent = new Intent(activity, UpdatePersonalInfoActivity.class);
        intent.putExtra("UpdatePersonalInfoActivity.type", type);
        intent.putExtra("UpdatePersonalInfoActivity.detail", info);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initByType must run first: the action bar reads title and buttonText, and bindViews
        // reads description, value and label, which stay null otherwise.
        initByType();
        initActionBar();
        bindViews();

    }

    private void initActionBar() {
        Drawable drawable = getResources().getDrawable(R.drawable.back);
        ActionBarUtil.setCustomActionBar(this, getActionBar(), drawable, title, buttonText, null);
    }

    // 为编辑内容赋值
    private void initByType() {
        // Any type outside 0 to 3 leaves every text and the value null, and submitByType then does
        // nothing.
        switch (type) {
            case 0:
                title = "修改姓名";
                label = "姓 名：";
                buttonText = "保存";
                description = detail.getNameTip();
                value = detail.getName();

                editContent.setInputType(InputType.TYPE_CLASS_TEXT);
                // Names use a single-line length limit from resources instead of a fixed count.
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources()
                        .getInteger(R.integer.common_edit_singleline_max_length))});
                break;
            case 1:
                title = "修改手机号";
                label = "手机号码：";
                buttonText = "下一步";
                description = detail.getMobileTip();
                value = detail.getMobile();
                editContent.setInputType(InputType.TYPE_CLASS_PHONE);
                // Mobile input uses the phone keypad and stops at 11 characters.
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;

            case 2:
                title = "修改姓名";
                label = "姓 名：";
                buttonText = "保存";
                // Type 2 differs from type 0 in its fixed description and in saving through
                // submitName, with no unchanged check or confirmation dialog.
                description = "请输入您的真实姓名。";
                value = detail.getName();

                editContent.setInputType(InputType.TYPE_CLASS_TEXT);
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources()
                        .getInteger(R.integer.common_edit_singleline_max_length))});
                break;

            case 3:
                title = "修改身份证";
                label = "身份证：";
                buttonText = "完成";
                description = "注:身份证只可填写一次，填写完成后将不可修改。";
                value = detail.getIdCard();
                // The ID card keeps the layout's input type and is capped at 18 characters.
                editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
        }
    }

    private void bindViews() {
        descriptionView.setText(description);
        editContent.setText(value);
        titleView.setText(label);
        // A prefilled value puts the cursor at its end; an empty one hides the clear button from
        // the start.
        if (null != value && value.length() > 0) {
            editContent.setSelection(value.length());
        } else {
            deleteButton.setVisibility(View.GONE);
        }
        editContent.addTextChangedListener(new ContentTextWatcher(this));
        deleteButton.setOnClickListener(new ClearContentClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_home_btn:
                finish();
                break;
            case R.id.actionbar_next_step:
                submitByType();
                break;
        }
    }

    private void submitByType() {
        switch (type) {
            case 0:
                confirmNameChange();

                break;
            case 1:
                submitMobile();

                break;
            case 2:
                submitName();
                break;

            case 3:
                submitIdCard();
                break;
        }
    }

    private void submitName() {
        String name = editContent.getEditableText().toString().trim();
        if (name.length() == 0) {
            ToastUtil.show(this, "姓名不可以为空");
        } else if (!InputValidator.isChineseName(name)) {
            ToastUtil.show(this, "姓名必须为中文");
        } else {
            PersonalInfo personalInfo = new PersonalInfo();
            personalInfo.setName(name);
            savePersonalInfo(personalInfo);
        }
    }

    private void submitIdCard() {
        String idCard = editContent.getEditableText().toString().trim();
        // There is no separate empty check; an empty entry goes straight to isIdCard.
        if (!InputValidator.isIdCard(idCard)) {
            ToastUtil.show(this, "身份证号码格式不正确");
        } else {
            PersonalInfo personalInfo = new PersonalInfo();
            personalInfo.setIdCard(idCard);
            savePersonalInfo(personalInfo);
        }
    }

    private void submitMobile() {
        String mobile = editContent.getEditableText().toString().trim();

        // Checks run in order: empty, then equal to the current number, then format. Re-entering
        // the stored number therefore gives the unchanged message even if it would fail the format
        // check.
        if (mobile.length() == 0) {
            ToastUtil.show(this, "手机号码不可以为空");
        } else if (mobile.equals(detail.getMobile())) {
            ToastUtil.show(this, "手机号码未修改");
        } else if (!InputValidator.isMobile(mobile)) {
            ToastUtil.show(this, "手机号码格式不正确");
        } else {
            // Code type 3 matches getCodeType in both verify activities; PersonalInfoSaveCallback
            // gets this activity and the new number.
            new SendVerifyCodeTask(this, mobile, 3,
                    new PersonalInfoSaveCallback(this, mobile)).execute();
        }
    }

    /**
     * Not called inside this class; it opens the verify screen for the given number under request
     * code 11.
     */
    void goToVerifyMobile(String mobile) {
        startActivityForResult(UpdateMobileVerifyActivity.newIntent(this, mobile),
                11);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, keeps this editor open.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void confirmNameChange() {
        String name = editContent.getEditableText().toString().trim();
        // Unlike submitName, this path also rejects a name equal to the current one and asks for
        // confirmation, with the name tip from detail as the dialog message.
        if (name.length() == 0) {
            ToastUtil.show(this, "姓名不可以为空");
        } else if (name.equals(detail.getName())) {
            ToastUtil.show(this, "姓名未修改");
        } else if (!InputValidator.isChineseName(name)) {
            ToastUtil.show(this, "姓名必须为中文");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(detail.getNameTip());
            builder.setNegativeButton("取消", new CancelNameChangeListener(this));

            // The listener gets the already validated, trimmed name.
            builder.setPositiveButton("确定", new ConfirmNameChangeListener(this, name));
            builder.create().show();
        }
    }

    void savePersonalInfo(PersonalInfo personalInfo) {
        // No verify code is passed for these name and ID card saves; PersonalInfoResultCallback
        // handles the result.
        SavePersonalInfoTask savePersonalInfoTask =
                new SavePersonalInfoTask(this, personalInfo, null,
                        new PersonalInfoResultCallback(this));
        savePersonalInfoTask.execute();
    }

}
