/*
 * Drives the personal screens as a signed-in user, including binding a mobile number through code
 * verification and the version check with its download. Each form is submitted and judged by the
 * toast or alert it shows. What reached the server is read back from server.db while holding its
 * monitor, and verification codes are taken from those the server recorded for each mobile.
 * Dialogs mark progress: a task's progress dialog closing means its request ended, and alerts
 * carry prompts that must be confirmed.
 */
package com.talvetor.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.accountManager.newpg.LoginActivity;
import com.talvetor.palmHospital.accountManager.newpg.ModifyPwdActivity;
import com.talvetor.palmHospital.me.RealNameVerifyActivity;
import com.talvetor.palmHospital.me.RealNamevValidatedActivity;
import com.talvetor.palmHospital.me.contact.PerfectInfoMobileVerifyActivity;
import com.talvetor.palmHospital.me.contact.PerfectPresonalInfoActivity;
import com.talvetor.palmHospital.me.contact.UpdateMobileVerifyActivity;
import com.talvetor.palmHospital.me.contact.UpdatePersonalInfoActivity;
import com.talvetor.palmHospital.me.contact.UpdatePhoneActivity;
import com.talvetor.palmHospital.me.setting.AboutUsActivity;
import com.talvetor.palmHospital.me.setting.FeedbackActivity;
import com.talvetor.palmHospital.me.setting.SettingActivity;
import com.talvetor.palmHospital.me.setting.UserSettingActivity;
import com.talvetor.palmHospital.updateVersion.NewVersionDownloadService;
import com.talvetor.palmHospital.view.GenderDialog;
import com.talvetor.palmHospital.view.LicenseDialog;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Personal info, mobile verification, settings, feedback and about, signed in against the stand-in server.
 */
public class PersonalTest extends AppTestCase {

    /**
     * Round-trips the stored info through its JSON text, so the caller holds a copy taken under
     * the lock that later server changes cannot alter.
     */
    private JSONObject info(String account) throws Exception {
        synchronized (server.db) {
            return new JSONObject(server.db.getJSONObject("accounts").getJSONObject(account).getJSONObject("info").toString());
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The code that the server sent to the mobile. */
    private String code(String mobile) throws Exception {
        synchronized (server.db) {
            // A mobile has a code here only after the app has asked the server to send one.
            return server.db.getJSONObject("codes").getString(mobile);
        }
    }

    /** Does the action, then waits until the task it starts has ended (its progress dialog closed). */
    private void andWait(Runnable action) throws Exception {
        // Noting the latest dialog first lets the wait tell a new dialog from one already shown;
        // the wait ends once that new dialog has closed.
        Dialog before = ShadowDialog.getLatestDialog();
        action.run();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String wrong(String code) {
        // Gives a six-digit code that always differs from the real one.
        return code.equals("000000") ? "000001" : "000000";
    }

    private void submitsWithToast(Activity screen, int message) {
        submitsWithToast(screen, screen.getString(message));
    }

    private void submitsWithToast(Activity screen, String message) {
        // Every form here submits through the action bar's next-step button.
        click(screen, R.id.actionbar_next_step);
        assertEquals(message, toast());
    }

    private UpdatePersonalInfoActivity edit(int type) {
        // newIntent needs a context, so a bare activity is set up just to build the intent; the
        // type picks the field: 0 name with a tip alert, 1 mobile, 2 name without the alert, 3 ID
        // card number.
        return start(UpdatePersonalInfoActivity.class,
                UpdatePersonalInfoActivity.newIntent(Robolectric.setupActivity(Activity.class), type, app().getPersonalInfo()));
    }

    /** Enters the wrong code, then the right one, in UpdateMobileVerifyActivity, confirming each. */
    private void verifyNewMobile(Activity from, String mobile) throws Exception {
        UpdateMobileVerifyActivity verify = next(from, UpdateMobileVerifyActivity.class);
        String code = code(mobile);
        type(verify, R.id.verify_code, wrong(code));
        // Submitting shows a confirmation first; confirming it runs the check, whose progress
        // dialog andWait waits out.
        click(verify, R.id.actionbar_next_step);
        andWait(PersonalTest::confirm);
        // A wrong code keeps the screen open.
        assertFalse(verify.isFinishing());
        type(verify, R.id.verify_code, code);
        click(verify, R.id.actionbar_next_step);
        confirm();
        // With the right code the screen finishes and reports RESULT_OK to its caller.
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    /** Does the action, then gives the message of the alert (not a progress dialog) that it shows. */
    private String alert(Runnable action) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        // A ProgressDialog is also an AlertDialog, so it is excluded to get the alert that carries
        // the message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void confirm() {
        // Presses the positive button of whichever alert is latest.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void completePersonalInfo() throws Exception {
        signIn("zhangsan", "123456");
        // Invalidating the cache makes the form load the info from the server, hence the wait for
        // the name.
        app().getAccountCache().invalidate();
        PerfectPresonalInfoActivity form = start(PerfectPresonalInfoActivity.class);
        waitFor(() -> "张三".equals(text(form, R.id.name)));
        // The verified account already has a mobile, so its phone field is locked.
        assertFalse(form.findViewById(R.id.phone).isEnabled());
        // The checks come in a fixed order: no change, empty name, non-Chinese name, empty ID
        // card, badly formatted ID card; each case below passes the checks before it.
        submitsWithToast(form, R.string.person_center_no_change);
        type(form, R.id.name, "");
        submitsWithToast(form, R.string.person_center_name_nunull);
        type(form, R.id.name, "Zhang");
        submitsWithToast(form, R.string.person_center_name_chinese);
        type(form, R.id.name, "张三丰");
        type(form, R.id.cardNo, "");
        submitsWithToast(form, R.string.person_center_cardid_notnull);
        // This number differs from the accepted one only in its last character, and it is rejected
        // as badly formatted.
        type(form, R.id.cardNo, "110101199003071234");
        submitsWithToast(form, R.string.person_center_cardid_format_error);
        type(form, R.id.cardNo, "110101199003071233");
        click(form, R.id.actionbar_next_step);
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.perfect_personal_succeed), toast());
        assertEquals("张三丰", info("zhangsan").getString("name"));

        // The second account has no mobile, so the form also asks for one, rejects a 10-digit
        // number, and then asks for the gender.
        signIn("lisi", "654321");
        PerfectPresonalInfoActivity lisi = start(PerfectPresonalInfoActivity.class);
        type(lisi, R.id.name, "李四");
        type(lisi, R.id.cardNo, "110105198805120026");
        submitsWithToast(lisi, R.string.person_center_phonenum_notnull);
        type(lisi, R.id.phone, "1370013700");
        submitsWithToast(lisi, R.string.person_center_phonenum_format_error);
        type(lisi, R.id.phone, "13700137000");
        submitsWithToast(lisi, R.string.person_center_gender_notnull);
        click(lisi, R.id.sex);
        ((GenderDialog) ShadowDialog.getLatestDialog()).getOptionList().performItemClick(null, 1, 1);
        assertEquals("女", text(lisi, R.id.sex));
        click(lisi, R.id.actionbar_next_step);
        // A new mobile must be verified before the info is saved.
        PerfectInfoMobileVerifyActivity verify = next(lisi, PerfectInfoMobileVerifyActivity.class);
        String code = code("13700137000");
        type(verify, R.id.verify_code, wrong(code));
        andWait(() -> click(verify, R.id.actionbar_next_step));
        // With the wrong code the screen stays open and the server has stored no mobile yet.
        assertFalse(verify.isFinishing() || info("lisi").has("mobile"));
        type(verify, R.id.verify_code, code);
        click(verify, R.id.actionbar_next_step);
        waitFor(verify::isFinishing);
        assertEquals(form.getString(R.string.perfect_personal_succeed), toast());
        // The result is fed back by hand so that the form sees the verification's outcome and
        // finishes.
        shadowOf(lisi).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), null);
        assertTrue(lisi.isFinishing());
        JSONObject saved = info("lisi");
        assertEquals("李四 110105198805120026 13700137000 2", saved.getString("name") + " " + saved.getString("cardNo") + " "
                + saved.getString("mobile") + " " + saved.getInt("gender"));
    }

    @Test
    public void editOneField() throws Exception {
        signIn("zhangsan", "123456");
        // Type 0 edits the name.
        UpdatePersonalInfoActivity name = edit(0);
        assertEquals("张三", text(name, R.id.editContent));
        // The delete button clears the field.
        click(name, R.id.delete_btn);
        submitsWithToast(name, "姓名不可以为空");
        type(name, R.id.editContent, "张三");
        submitsWithToast(name, "姓名未修改");
        type(name, R.id.editContent, "Zhang");
        submitsWithToast(name, "姓名必须为中文");
        type(name, R.id.editContent, "张三丰");
        click(name, R.id.actionbar_next_step);
        // A valid name change first shows the account's name tip, and only confirming it sends the
        // change.
        assertEquals(app().getPersonalInfo().getNameTip(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        confirm();
        waitFor(name::isFinishing);
        assertEquals("张三丰", info("zhangsan").getString("name"));

        // Type 2 also edits the name but saves without the tip alert.
        UpdatePersonalInfoActivity plainName = edit(2);
        type(plainName, R.id.editContent, "Zhang");
        submitsWithToast(plainName, "姓名必须为中文");
        type(plainName, R.id.editContent, "张小三");
        click(plainName, R.id.actionbar_next_step);
        waitFor(plainName::isFinishing);
        assertEquals("张小三", info("zhangsan").getString("name"));

        // Type 3 edits the ID card number; the first try differs from the accepted one only in its
        // last character and is refused.
        UpdatePersonalInfoActivity idCard = edit(3);
        type(idCard, R.id.editContent, "110105198805120027");
        submitsWithToast(idCard, "身份证号码格式不正确");
        type(idCard, R.id.editContent, "110105198805120026");
        click(idCard, R.id.actionbar_next_step);
        waitFor(idCard::isFinishing);
        assertEquals("110105198805120026", info("zhangsan").getString("cardNo"));

        // Type 1 edits the mobile, which must be new, is rejected at 10 digits, and must be
        // confirmed by a code.
        UpdatePersonalInfoActivity mobile = edit(1);
        type(mobile, R.id.editContent, "");
        submitsWithToast(mobile, "手机号码不可以为空");
        type(mobile, R.id.editContent, "13800138000");
        submitsWithToast(mobile, "手机号码未修改");
        type(mobile, R.id.editContent, "1360013600");
        submitsWithToast(mobile, "手机号码格式不正确");
        type(mobile, R.id.editContent, "13600136000");
        click(mobile, R.id.actionbar_next_step);
        // Saving a new mobile goes through code verification on UpdateMobileVerifyActivity.
        verifyNewMobile(mobile, "13600136000");
        assertEquals("13600136000", info("zhangsan").getString("mobile"));
    }

    @Test
    public void userSettings() throws Exception {
        signIn("zhangsan", "123456");
        UserSettingActivity verified = start(UserSettingActivity.class);
        // Waits until the smrz row can be found before reading the texts.
        waitFor(() -> verified.findViewById(R.id.smrz) != null);
        // A verified account shows the verified status, its mobile and its date.
        assertEquals("已认证 13800138000 2024-05-01", text(verified, R.id.smrz_text) + " " + text(verified, R.id.phone_text) + " "
                + text(verified, R.id.userTime));
        click(verified, R.id.smrz);
        RealNamevValidatedActivity validated = next(verified, RealNamevValidatedActivity.class);
        // That row opens the validated screen with the saved name and ID card number.
        assertEquals("张三 110101199003071233", text(validated, R.id.name) + " " + text(validated, R.id.cardNo));

        signIn("lisi", "654321");
        UserSettingActivity settings = start(UserSettingActivity.class);
        waitFor(() -> settings.findViewById(R.id.smrz) != null);
        // From the same row, an unverified account is sent to real-name verification.
        assertEquals("未认证", text(settings, R.id.smrz_text));
        click(settings, R.id.smrz);
        next(settings, RealNameVerifyActivity.class);
        // The phone row opens the binding screen, which checks the number format and verifies it
        // by code as the profile edits do.
        click(settings, R.id.phone);
        UpdatePhoneActivity binding = next(settings, UpdatePhoneActivity.class);
        assertTrue(screen(binding).contains("手机绑定"));
        type(binding, R.id.EdiAge, "1370013700");
        submitsWithToast(binding, "手机号码格式不正确");
        type(binding, R.id.EdiAge, "13700137000");
        click(binding, R.id.actionbar_next_step);
        verifyNewMobile(binding, "13700137000");
        assertEquals("13700137000", info("lisi").getString("mobile"));
        // The new mobile also reaches the app's personal info.
        assertEquals("13700137000", app().getPersonalInfo().getPhone());
    }

    @Test
    public void settings() throws Exception {
        signIn("zhangsan", "123456");
        SettingActivity settings = start(SettingActivity.class);
        waitFor(() -> settings.findViewById(R.id.currVersion) != null);
        assertEquals("zhangsan", text(settings, R.id.setting_current_account));
        // The version text is the hospital name and the version name joined by a space.
        assertEquals("上海东方医院 1.0", text(settings, R.id.currVersion));
        assertEquals(settings.getString(R.string.about1), alert(() -> click(settings, R.id.about)));
        confirm();
        click(settings, R.id.license);
        // The license opens its own dialog rather than an alert.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LicenseDialog && ShadowDialog.getLatestDialog().isShowing());

        click(settings, R.id.versionCheck);
        // With no newer version the check ends in a toast, which is awaited because it comes after
        // a server request.
        waitFor(() -> settings.getString(R.string.person_center_alter_not_find_new).equals(toast()));
        synchronized (server.db) {
            server.db.getJSONObject("version").put("versionCode", 2).put("versionName", "2.0");
        }
        // After the bump the check shows the version and its notes, and confirming asks once more
        // before downloading.
        assertEquals("版本号：2.0\n更新内容：修复已知问题，提升稳定性。", alert(() -> click(settings, R.id.versionCheck)));
        assertEquals(settings.getString(R.string.home_update_confirm), alert(PersonalTest::confirm));
        // Confirming the second prompt starts the download.
        confirm();
        Intent[] download = new Intent[1];
        // The service is started from the application, so it is read from the application's
        // shadow; the one-element array carries it out of the lambda.
        waitFor(() -> (download[0] = shadowOf(app()).getNextStartedService()) != null);
        assertEquals(NewVersionDownloadService.class.getName(), download[0].getComponent().getClassName());
        // The service is built and started by hand with the recorded intent.
        Robolectric.buildService(NewVersionDownloadService.class, download[0]).create().startCommand(0, 1);
        File apk = new File(app().getFilesDir(), "update.apk");
        byte[] served = getClass().getResourceAsStream("/standin/files/app.apk").readAllBytes();
        waitFor(() -> apk.length() == served.length);
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        // The last four rows each open their own screen.
        click(settings, R.id.setting_feedback);
        next(settings, FeedbackActivity.class);
        click(settings, R.id.setting_logined_field_1);
        next(settings, UserSettingActivity.class);
        click(settings, R.id.setting_login_field);
        next(settings, LoginActivity.class);
        click(settings, R.id.setting_modify_pwd);
        next(settings, ModifyPwdActivity.class);
    }

    @Test
    public void feedback() throws Exception {
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Empty content is refused first.
        submitsWithToast(feedback, R.string.person_center_back_info);
        // Content of 1001 characters is over the limit.
        type(feedback, R.id.feedback_content, new String(new char[1001]).replace('\0', '好'));
        submitsWithToast(feedback, R.string.person_center_back_info_toolength);
        type(feedback, R.id.feedback_content, "挂号页面很好用");
        // The phone is checked next, and a 10-digit one is refused; then the email is required,
        // and one whose domain has no dot is refused.
        type(feedback, R.id.feedback_phone, "1380013800");
        submitsWithToast(feedback, R.string.person_center_back_phonenum_error);
        type(feedback, R.id.feedback_phone, "13800138000");
        submitsWithToast(feedback, R.string.person_center_back_email_empty);
        type(feedback, R.id.feedback_email, "zhangsan@example");
        submitsWithToast(feedback, R.string.person_center_back_email_error);
        type(feedback, R.id.feedback_email, "zhangsan@example.com");
        click(feedback, R.id.feedback_sure);
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.person_center_back_send_succeed), toast());
        JSONObject sent;
        synchronized (server.db) {
            sent = server.db.getJSONArray("feedback").getJSONObject(0);
        }
        // The server keeps the phone and the email as one contact value, joined by a space.
        assertEquals("13800138000 zhangsan@example.com: 挂号页面很好用", sent.getString("contact") + ": " + sent.getString("content"));
    }

    @Test
    public void aboutShowsItsThreeTexts() {
        AboutUsActivity about = start(AboutUsActivity.class);
        // The about screen's three text views show the three about strings in order.
        assertEquals(about.getString(R.string.about1) + about.getString(R.string.about2) + about.getString(R.string.about3),
                text(about, R.id.textview1) + text(about, R.id.textview2) + text(about, R.id.textview3));
    }
}
