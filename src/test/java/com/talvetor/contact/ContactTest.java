/*
 * Tests the contact screens: the list, adding a contact, the detail screen with its single-field
 * editors, the form that completes an incomplete contact, and the InputValidator rules the forms
 * rely on. Each flow starts a screen and follows it to the child it starts with next(). When the
 * child finishes, back() hands its result to the parent, as the system would, before the parent is
 * checked. contact() reads one of zhangsan's contacts straight from server.db, under its lock, so
 * each test can confirm what a screen actually saved. Several editors are built anew from their
 * saved state with recreate() to show that the field they edit survives a rotation.
 */
package com.talvetor.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.talvetor.AppTestCase;
import com.talvetor.common.util.InputValidator;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.me.contact.AddContactActivity;
import com.talvetor.palmHospital.me.contact.ClinicListActivity;
import com.talvetor.palmHospital.me.contact.ContactsManageActivity;
import com.talvetor.palmHospital.me.contact.PerfectContactActivity;
import com.talvetor.palmHospital.me.contact.UpdateAgeActivity;
import com.talvetor.palmHospital.me.contact.UpdateContactActivity;
import com.talvetor.palmHospital.me.contact.UpdatePhoneActivity;
import com.talvetor.palmHospital.me.contact.UpdateSexActivity;
import com.talvetor.palmHospital.view.ListSelectDialog;

import java.time.LocalDate;
import java.time.Period;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ContactTest extends AppTestCase {

    @Test
    public void theListShowsTheAccountsContactsAndAddsANewOne() throws Exception {
        // zhangsan starts with two contacts: himself, marked as default, and one more.
        signIn("zhangsan", "123456");
        ContactsManageActivity list = contacts(2);
        assertTrue(screen(list).contains("张三（默认）\n李芳\n"));
        // The action-bar button on the list opens the add screen; on the add screen the same id
        // saves.
        click(list, R.id.actionbar_next_step);
        AddContactActivity add = next(list, AddContactActivity.class);
        click(add, R.id.actionbar_next_step);
        // Saving with every field empty stops at the first check, the name.
        assertEquals(add.getString(R.string.person_center_name_nunull), toast());
        type(add, R.id.name, "王五");
        // This card number has a wrong last character and is refused. Changing only the final
        // digit to 0 makes it valid.
        type(add, R.id.cardNo, "110101200001010011");
        click(add, R.id.actionbar_next_step);
        assertEquals(add.getString(R.string.person_center_cardid_format_error), toast());
        type(add, R.id.cardNo, "110101200001010010");
        type(add, R.id.phone, "13700137000");
        click(add, R.id.actionbar_next_step);
        assertEquals(add.getString(R.string.person_center_gender_notnull), toast());
        // Clicking the sex field opens a ListSelectDialog. Its list has no child views until the
        // main looper runs, hence the idle before reading them.
        click(add, R.id.sex);
        ListView sexes = ((ListSelectDialog) ShadowDialog.getLatestDialog()).getOptionList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("男\n女\n取消\n", texts(sexes));
        // Picks position 1, "女", which the server stores as FEMALE.
        sexes.performItemClick(sexes.getChildAt(1), 1, 1);
        assertEquals("女", text(add, R.id.sex));
        click(add, R.id.actionbar_next_step);
        // Saving asks for confirmation, and the contact is only sent once the positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        back(list, add);
        // The list reloads after the add screen returns, so the wait is for the third row to
        // appear.
        waitFor(() -> rows(list).getCount() == 3);
        assertTrue(screen(list).contains("李芳\n王五\n"));
        // The new contact gets id 2001 on the server.
        assertEquals("FEMALE", contact("2001").getString("gender"));

        UpdateContactActivity added = open(list, 2, UpdateContactActivity.class);
        // The expected age is whole years since the card's birth date, 2000-01-01; for example, on
        // 2025-06-01 Period.between gives 25.
        String years = String.valueOf(Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).getYears());
        waitFor(() -> text(added, R.id.age).equals(years));
        click(added, R.id.age_layout);
        UpdateAgeActivity age = next(added, UpdateAgeActivity.class);
        ((DatePicker) age.findViewById(R.id.userbrithday)).updateDate(1990, 5, 15);
        click(age, R.id.actionbar_next_step);
        back(added, age);
        // DatePicker months count from zero, so updateDate(1990, 5, 15) is 15 June 1990. The
        // server keeps the birthday as 1990-06-15, and the age shown on the detail matches the age
        // it stored.
        assertEquals(text(added, R.id.age) + "|1990-06-15", contact("2001").getString("age") + "|" + contact("2001").getString("birthday"));
    }

    @Test
    public void theDetailShowsTheContactAndItsCardsSetsDefaultAndDeletes() throws Exception {
        signIn("zhangsan", "123456");
        ContactsManageActivity list = contacts(2);
        // Row 1 is the second contact, the one that is not the default.
        UpdateContactActivity detail = open(list, 1, UpdateContactActivity.class);
        // The detail loads the contact's cards in the background. It is ready once the card count
        // "1张" shows and selectedClinicId has been filled.
        waitFor(() -> screen(detail).contains("1张") && !"".equals(ReflectionHelpers.getField(detail, "selectedClinicId")));
        // The detail shows each field label followed by its value, in this order.
        assertTrue(screen(detail), screen(detail).contains("李芳\n身份证号\n310115198511122042\n性别\n女\n年龄\n39\n手机号码\n13900139000"));
        click(detail, R.id.clinic_layout);
        ClinicListActivity cards = next(detail, ClinicListActivity.class);
        // The card list marks the selected card as current.
        assertTrue(screen(cards).contains("就诊卡 0007654321（当前）"));
        click(detail, R.id.set_default);
        // Setting a default closes the detail. The server moves defaultFlag from contact 1 to
        // contact 2, so only one contact holds it.
        waitFor(detail::isFinishing);
        assertEquals(View.GONE, detail.findViewById(R.id.set_default).getVisibility());
        assertEquals(1, contact("2").getInt("defaultFlag"));
        assertEquals(0, contact("1").getInt("defaultFlag"));
        back(list, detail);
        waitFor(() -> screen(list).contains("李芳（默认）"));

        // After the reload the new default is listed first, so row 1 is now 张三 again.
        UpdateContactActivity defaultOne = open(list, 1, UpdateContactActivity.class);
        // Deleting asks for confirmation first.
        click(defaultOne, R.id.delete_contact);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        back(list, defaultOne);
        assertEquals("设置成功", toast());
        waitFor(() -> rows(list).getCount() == 1);
        assertTrue(screen(list).contains("张三（默认）"));
        // With one contact left, the server makes it the default again.
        assertEquals(1, contact("1").getInt("defaultFlag"));
    }

    @Test
    public void sexAgeAndPhoneAreEditedOnTheDetailScreen() throws Exception {
        signIn("zhangsan", "123456");
        // Row 0 is zhangsan's own contact, id 1.
        UpdateContactActivity detail = open(contacts(2), 0, UpdateContactActivity.class);
        // Each editor is made anew from its saved state, as after a rotation, before it is used.
        click(detail, R.id.sex_layout);
        // Each editor is fetched with next() and then rebuilt by recreate(), so the checks run on
        // the rebuilt screen.
        UpdateSexActivity sex = recreate(next(detail, UpdateSexActivity.class));
        click(sex, R.id.womenLayout);
        click(sex, R.id.actionbar_next_step);
        back(detail, sex);
        // The choice is saved and returned as a result; the detail shows it only after back()
        // delivers that result.
        assertEquals("女", text(detail, R.id.sex));

        click(detail, R.id.age_layout);
        UpdateAgeActivity age = recreate(next(detail, UpdateAgeActivity.class));
        ((DatePicker) age.findViewById(R.id.userbrithday)).updateDate(2000, 0, 1);
        // The age field tracks the picker as a plain year difference; for example, in 2025, 2025 -
        // 2000 gives "25".
        String years = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2000);
        assertEquals(years, text(age, R.id.EdiAge));
        click(age, R.id.actionbar_next_step);
        back(detail, age);
        assertEquals(years, text(detail, R.id.age));

        click(detail, R.id.phone_layout);
        UpdatePhoneActivity phone = recreate(next(detail, UpdatePhoneActivity.class));
        // Three inputs are refused locally, each with its own toast: an empty number, the number
        // the contact already has, and one that is a digit short. The phone editor reuses the
        // EdiAge id for its text field.
        for (String[] refused : new String[][] {{"", "手机号码不可以为空"}, {"13800138000", "手机号码未修改"},
                {"1380013800", "手机号码格式不正确"}}) {
            type(phone, R.id.EdiAge, refused[0]);
            click(phone, R.id.actionbar_next_step);
            assertEquals(refused[1], toast());
        }
        // A save that fails, here for a lost session, can be sent again with the same number.
        JSONObject sessions;
        synchronized (server.db) {
            // Swaps in an empty sessions table so the save is rejected and the "设置失败" toast shows.
            // The old table is kept so it can be put back.
            sessions = (JSONObject) server.db.remove("sessions");
            server.db.put("sessions", new JSONObject());
        }
        type(phone, R.id.EdiAge, "13600136000");
        click(phone, R.id.actionbar_next_step);
        waitFor(() -> "设置失败".equals(toast()));
        synchronized (server.db) {
            server.db.put("sessions", sessions);
        }
        // The same number is sent again once the sessions are back, and this time it succeeds. The
        // screen then asks "是否同时更新"; the negative button declines that, and only the contact's
        // phone is saved.
        click(phone, R.id.actionbar_next_step);
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("是否同时更新"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        back(detail, phone);
        assertEquals("13600136000", text(detail, R.id.phone_text));

        JSONObject saved = contact("1");
        // Checks that all three edits and the unchanged name reached the server together.
        assertEquals("FEMALE|" + years + "|2000-01-01|13600136000|张三", saved.getString("gender") + "|" + saved.getString("age")
                + "|" + saved.getString("birthday") + "|" + saved.getString("phone") + "|" + saved.getString("name"));
    }

    @Test
    public void anIncompleteContactIsCompletedAfterEachCheck() throws Exception {
        // lisi starts with no contacts. The one added below has only a name and the default flag,
        // so opening it leads to the completion form rather than the detail.
        signIn("lisi", "654321");
        synchronized (server.db) {
            server.db.getJSONObject("accounts").getJSONObject("lisi").getJSONArray("contacts")
                    .put(new JSONObject().put("id", "9").put("name", "李四").put("defaultFlag", 1).put("editable", true));
        }
        PerfectContactActivity form = open(contacts(1), 0, PerfectContactActivity.class);
        assertEquals("李四", text(form, R.id.name));
        // Each row holds a name, a card number, a phone and the expected message's resource name.
        // Each row fixes the problem the row before it reported, so the list follows the form's
        // check order: name present, name Chinese, card present, card valid, phone present, phone
        // valid, gender chosen.
        String[][] steps = {{"", "", "", "person_center_name_nunull"}, {"Li Si", "", "", "person_center_name_chinese"},
                {"李四", "", "", "person_center_cardid_notnull"}, {"李四", "44030119950615123X", "", "person_center_cardid_format_error"},
                {"李四", "440301199506151232", "", "person_center_phonenum_notnull"},
                {"李四", "440301199506151232", "2350123456", "person_center_phonenum_format_error"},
                {"李四", "440301199506151232", "13500135000", "person_center_gender_notnull"}};
        for (String[] step : steps) {
            type(form, R.id.name, step[0]);
            type(form, R.id.cardNo, step[1]);
            type(form, R.id.phone, step[2]);
            click(form, R.id.actionbar_next_step);
            // Looks up the message by its resource name, so the table above can hold names instead
            // of ids.
            assertEquals(form.getString(form.getResources().getIdentifier(step[3], "string", form.getPackageName())), toast());
        }
        click(form, R.id.sex);
        ((ListSelectDialog) ShadowDialog.getLatestDialog()).getOptionList().performItemClick(null, 0, 0);
        // Option 0 of the dialog is "男", saved as MALE.
        assertEquals("男", text(form, R.id.sex));
        click(form, R.id.actionbar_next_step);
        waitFor(form::isFinishing);
        // A successful completion finishes the form with RESULT_OK, which the list reads as its
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        synchronized (server.db) {
            JSONObject saved = server.db.getJSONObject("accounts").getJSONObject("lisi").getJSONArray("contacts").getJSONObject(0);
            assertEquals("440301199506151232|13500135000|MALE", saved.getString("cardNo") + "|" + saved.getString("phone") + "|"
                    + saved.getString("gender"));
        }
    }

    @Test
    public void theFormsRestOnTheseInputRules() {
        // A name needs at least two Chinese characters and may contain a middle dot. One
        // character, Latin letters or null are refused.
        assertTrue(InputValidator.isChineseName("张三") && InputValidator.isChineseName("阿依·古丽"));
        assertFalse(InputValidator.isChineseName("张") || InputValidator.isChineseName("Zhang") || InputValidator.isChineseName(null));
        // An 18-character card number passes only if its last character fits the others; a
        // trailing X is accepted in either case.
        assertTrue(InputValidator.isIdCardNo("110101199003071233") && InputValidator.isIdCardNo("11010519491231002X") && InputValidator.isIdCardNo("11010519491231002x"));
        // Changing the last digit, dropping a character or ending in a letter other than X are
        // each refused.
        assertFalse(InputValidator.isIdCardNo("110101199003071234") || InputValidator.isIdCardNo("11010119900307123")
                || InputValidator.isIdCardNo("11010119900307123A"));
        assertTrue(InputValidator.isValidMobile("13800138000") && InputValidator.isPhoneNumber("19912345678"));
        // A mobile number is exactly 11 digits. A number starting 12 is refused.
        assertFalse(InputValidator.isValidMobile("12800138000") || InputValidator.isValidMobile("1380013800")
                || InputValidator.isValidMobile("138001380001"));
        // An email needs a dot in the domain part.
        assertTrue(InputValidator.isEmail("a.b@example.com") && !InputValidator.isEmail("a@b") && !InputValidator.isEmail("ab.com"));
    }

    /** The contacts screen once it lists the given number of contacts. */
    private ContactsManageActivity contacts(int count) throws InterruptedException {
        ContactsManageActivity list = start(ContactsManageActivity.class);
        // The adapter is set only once the first load ends, so the count is read only after it
        // exists.
        waitFor(() -> rows(list).getAdapter() != null && rows(list).getCount() == count);
        return list;
    }

    private static ListView rows(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    private <T extends Activity> T open(ContactsManageActivity list, int row, Class<T> type) throws InterruptedException {
        // Position and row id are both the row index, and no view is passed.
        rows(list).performItemClick(null, row, row);
        return next(list, type);
    }

    /** Hands the result of the finished child screen to the screen that started it. */
    private void back(Activity parent, Activity child) throws InterruptedException {
        // The child must have finished first, or its result code and data are not final yet.
        waitFor(child::isFinishing);
        // Delivers the child's result to the parent's onActivityResult, matched to the request by
        // the child's own intent. Without this call the parent never sees what the child saved.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when zhangsan has no contact with that id. Callers in these tests only ask for
     * ids they expect to exist.
     */
    private JSONObject contact(String id) throws Exception {
        synchronized (server.db) {
            JSONArray contacts = server.db.getJSONObject("accounts").getJSONObject("zhangsan").getJSONArray("contacts");
            for (int i = 0; i < contacts.length(); i++) {
                if (contacts.getJSONObject(i).getString("id").equals(id)) {
                    return contacts.getJSONObject(i);
                }
            }
        }
        return null;
    }
}
