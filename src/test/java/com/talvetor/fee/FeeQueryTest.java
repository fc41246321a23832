/*
 * Drives the fee query screens end to end: a card or admission number typed on the entry screen
 * opens a list of outpatient visits or inpatient stays, and tapping a row opens its items with
 * their totals. Each test signs in first and reads what a screen shows as text, waiting for it
 * because rows arrive after the screen opens. Some tests change the server's data before querying,
 * holding server.db's monitor while they do. The checks cover input checks, remembered numbers,
 * sending accounts that are not yet verified to verification, rows that cannot be opened, and
 * amounts that are blank or missing.
 */
package com.talvetor.fee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.inquiryFee.InquiryFeeActivity;
import com.talvetor.palmHospital.inquiryFee.InquiryFeeInfoctivity;
import com.talvetor.palmHospital.inquiryFee.InquiryFeeListActivity;
import com.talvetor.palmHospital.inquiryFee.InquiryFeeMListActivity;
import com.talvetor.palmHospital.inquiryFee.InquiryFeeZInfoctivity;
import com.talvetor.palmHospital.me.RealNameVerifyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeeQueryTest extends AppTestCase {

    /** Types the number on the entry screen and presses its query button. */
    private <T extends Activity> T query(int edit, int button, String number, Class<T> list) throws Exception {
        // Each call starts a new entry screen, so one query never depends on what an earlier
        // screen held.
        InquiryFeeActivity entry = start(InquiryFeeActivity.class);
        type(entry, edit, number);
        click(entry, button);
        return next(entry, list);
    }

    /** Waits until the screen shows the text (rows are joined by new lines) and returns what it shows. */
    private String shows(Activity activity, String text) throws Exception {
        waitFor(() -> screen(activity).contains(text));
        return screen(activity);
    }

    /**
     * Clicks the row at the given position of the activity's standard list, passing no row view
     * and the position again as the row id.
     */
    private static void tapRow(Activity activity, int position) {
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, position, position);
    }

    @Test
    public void entryChecksAndRemembersTheNumbersAndSendsTheUnverifiedToVerify() throws Exception {
        signIn("zhangsan", "123456");
        InquiryFeeActivity entry = start(InquiryFeeActivity.class);
        // With both fields empty, each button shows its own "cannot be empty" toast.
        click(entry, R.id.menBut);
        assertEquals("门诊卡号不能为空", toast());
        click(entry, R.id.zhuBut);
        assertEquals("住院号不能为空", toast());
        // The surrounding spaces are trimmed before the number is passed on as the cardNo extra.
        type(entry, R.id.menEdi, " 0001234567 ");
        click(entry, R.id.menBut);
        // getNextStartedActivity consumes the started intent, so the later next call sees only the
        // inpatient screen.
        assertEquals("0001234567", shadowOf(entry).getNextStartedActivity().getStringExtra("cardNo"));
        type(entry, R.id.zhuEdi, "Z10001");
        click(entry, R.id.zhuBut);
        next(entry, InquiryFeeMListActivity.class);

        // A fresh entry screen shows both numbers again, in screen order: the outpatient number,
        // the outpatient query button label, then the admission number.
        String again = screen(start(InquiryFeeActivity.class));
        assertTrue(again, again.contains("0001234567\n查询门诊费用\nZ10001"));

        // A second account that is not yet verified gets the verification screen from either
        // button, started for result with request code 7 and a type extra of 2.
        signIn("lisi", "654321");
        InquiryFeeActivity unverified = start(InquiryFeeActivity.class);
        click(unverified, R.id.menBut);
        assertEquals(7, shadowOf(unverified).peekNextStartedActivityForResult().requestCode);
        RealNameVerifyActivity verify = next(unverified, RealNameVerifyActivity.class);
        assertEquals(2, verify.getIntent().getIntExtra("type", 0));
        assertTrue(screen(verify).contains("实名认证"));
        click(unverified, R.id.zhuBut);
        next(unverified, RealNameVerifyActivity.class);
        // After the two redirects nothing else was started, so neither button opened a fee list.
        assertNull(shadowOf(unverified).getNextStartedActivity());
    }

    @Test
    public void outpatientVisitsOpenTheirItemsWithTheTotal() throws Exception {
        signIn("zhangsan", "123456");
        InquiryFeeListActivity visits = query(R.id.menEdi, R.id.menBut, "0001234567", InquiryFeeListActivity.class);
        // The card has two visits, each row showing name, department and time; the second row is
        // the one opened below.
        shows(visits, "张三\n心内科\n2025-03-02 09:30\n张三\n消化内科\n2025-04-15 14:10");
        tapRow(visits, 1);
        InquiryFeeInfoctivity items = next(visits, InquiryFeeInfoctivity.class);
        assertEquals("2025-04-15", items.getIntent().getStringExtra("date"));
        // The total is the sum of the item amounts: 36.00 + 19.12 = 55.12.
        shows(items, "挂号费\n36.00\n奥美拉唑肠溶胶囊\n19.12\n总金额\n55.12\n");

        // Another card lists only its own visits, and an unknown card shows the no-fee message.
        assertFalse(shows(query(R.id.menEdi, R.id.menBut, "0007654321", InquiryFeeListActivity.class),
                "李芳\n骨科\n2025-05-20 10:00").contains("张三"));
        shows(query(R.id.menEdi, R.id.menBut, "0009999999", InquiryFeeListActivity.class), "无费用信息");
    }

    @Test
    public void inpatientStaysOpenTheirItemsWithTheThreeSums() throws Exception {
        signIn("zhangsan", "123456");
        InquiryFeeMListActivity stays = query(R.id.zhuEdi, R.id.zhuBut, "Z10001", InquiryFeeMListActivity.class);
        // Each stay row shows the name and two dates.
        shows(stays, "张三\n2024-11-03\n2024-11-10\n张三\n2025-02-11\n2025-02-15");
        tapRow(stays, 0);
        // The three items sum to 560.00 + 4200.50 + 315.25 = 5075.75, and the self-paid and
        // insured amounts split that same total: 1015.15 + 4060.60.
        shows(next(stays, InquiryFeeZInfoctivity.class), "床位费\n560.00\n药品费\n4200.50\n检查费\n315.25\n"
                + "总金额\n5075.75\n自费金额\n1015.15\n医保金额\n4060.60");

        assertFalse(shows(query(R.id.zhuEdi, R.id.zhuBut, "Z10002", InquiryFeeMListActivity.class),
                "李芳\n2025-01-05\n2025-01-09").contains("张三"));
    }

    @Test
    public void aVisitWithoutDepartmentOrTimeIsNotOpened() throws Exception {
        signIn("zhangsan", "123456");
        synchronized (server.db) {
            JSONObject visit = server.db.getJSONObject("visits").getJSONArray("0001234567").getJSONObject(0);
            // The first visit loses both its department and its time, the second only its time.
            visit.put("deptId", "").put("dateTime", "");
            server.db.getJSONObject("visits").getJSONArray("0001234567").getJSONObject(1).remove("dateTime");
        }
        InquiryFeeListActivity visits = query(R.id.menEdi, R.id.menBut, "0001234567", InquiryFeeListActivity.class);
        // The wait is on the second visit's department because the first row no longer shows one.
        shows(visits, "消化内科");
        tapRow(visits, 0);
        // The first row lacks both fields yet the toast names the department, so the department is
        // checked before the time.
        assertEquals("这一列科室为空,无法查询", toast());
        tapRow(visits, 1);
        assertEquals("这一列时间为空,无法查询", toast());
        // Neither refused row opened an item screen.
        assertNull(shadowOf(visits).getNextStartedActivity());
    }

    @Test
    public void blankAmountsCountAsNothingInTheStayTotalsAndEmptyAVisit() throws Exception {
        signIn("zhangsan", "123456");
        synchronized (server.db) {
            // In the first stay, the first item loses its total and its insured amount and the
            // second item its self-paid amount; one outpatient item amount is blanked as well.
            JSONObject stay = server.db.getJSONObject("stays").getJSONArray("Z10001").getJSONObject(0);
            stay.getJSONArray("items").getJSONObject(0).put("sumMoney", "").remove("insuranceMoney");
            stay.getJSONArray("items").getJSONObject(1).put("selfMoney", "");
            server.db.getJSONObject("visits").getJSONArray("0001234567").getJSONObject(0).getJSONArray("items")
                    .getJSONObject(1).put("amount", "");
        }
        InquiryFeeMListActivity stays = query(R.id.zhuEdi, R.id.zhuBut, "Z10001", InquiryFeeMListActivity.class);
        shows(stays, "2025-02-15");
        tapRow(stays, 0);
        // Blank or missing amounts add nothing: the total drops by the first item's 560.00 to
        // 4515.75, self-paid drops by 840.10 to 175.05 and insured drops by 448.00 to 3612.60, and
        // the first item shows no amount.
        shows(next(stays, InquiryFeeZInfoctivity.class), "床位费\n药品费\n4200.50\n检查费\n315.25\n"
                + "总金额\n4515.75\n自费金额\n175.05\n医保金额\n3612.60");

        // An outpatient amount must parse (FeeListCallback): the visit shows no rows, and the app goes on.
        InquiryFeeListActivity visits = query(R.id.menEdi, R.id.menBut, "0001234567", InquiryFeeListActivity.class);
        shows(visits, "消化内科");
        tapRow(visits, 0);
        // The latest dialog is noted before opening, so the wait below can tell the item screen's
        // own dialog from older ones.
        Dialog before = ShadowDialog.getLatestDialog();
        InquiryFeeInfoctivity visit = next(visits, InquiryFeeInfoctivity.class);
        // Waits until that newer dialog has closed, so the load has ended before the check that no
        // adapter was set.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(((ListView) visit.findViewById(R.id.lin_tian)).getAdapter());
    }
}
