/*
 * Exercises the home screen. Its tiles, found by numeric view ids, open their screens or the
 * sign-in screen depending on whether an account is signed in. A hospital can be picked from a
 * list the server provides, and back must be pressed twice within a time window to leave. Screens
 * are reached through the welcome screen with the first-open flag cleared, so the guide is
 * skipped.
 */
package com.talvetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.accountManager.newpg.LoginActivity;
import com.talvetor.palmHospital.doctorDepartment.DeptListActivity;
import com.talvetor.palmHospital.doctorDepartment.DoctorDepartmentActivity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.home.WelcomeActivity;
import com.talvetor.palmHospital.intelligentDiagnose.OrganChooseActivity;
import com.talvetor.palmHospital.me.contact.ContactsManageActivity;
import com.talvetor.palmHospital.me.contact.PerfectPresonalInfoActivity;
import com.talvetor.palmHospital.me.setting.SettingActivity;
import com.talvetor.palmHospital.navigation.HospitalNavigationActivity;
import com.talvetor.palmHospital.personalCenter.PersonalCenterActivity;
import com.talvetor.palmHospital.reports.CheckReporWithTwoTypeActivity;
import com.talvetor.palmHospital.waittingDiagnose.WaitingTwoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

public class HomeScreenTest extends AppTestCase {

    /** Goes from the welcome screen to the home screen, the guide already seen. */
    private HomeActivity home() throws Exception {
        // With is_first_open false the welcome screen goes straight to the home screen; StartTest
        // covers the guide path when the flag is unset.
        app().getSharedPreferences("setting_infos", 0).edit().putBoolean("is_first_open", false).commit();
        return next(start(WelcomeActivity.class), HomeActivity.class);
    }

    private <T extends Activity> T tile(Activity home, int id, Class<T> screen) throws Exception {
        click(home, id);
        return next(home, screen);
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        HomeActivity home = home();
        // Signed out, these four tiles open their own screens, and the triage screen shows its
        // title.
        tile(home, 110, DeptListActivity.class);
        tile(home, 310, HospitalNavigationActivity.class);
        assertTrue(screen(tile(home, 120, OrganChooseActivity.class)).contains("智能分诊"));
        tile(home, 320, DoctorDepartmentActivity.class);
        // These three tiles need an account, so signed out they all lead to the sign-in screen.
        for (int id : new int[] {210, 220, 420}) {
            tile(home, id, LoginActivity.class);
        }
        // Tile 410 only shows a maintenance toast and starts nothing.
        click(home, 410);
        assertEquals("功能维护中。", toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        signIn("zhangsan", "123456");
        // A new home screen is started after signing in so that it shows the signed-in state, with
        // the hospital name filled into home_name_fmt.
        home = start(HomeActivity.class);
        assertEquals(home.getString(R.string.home_name_fmt, "上海东方医院"), ((TextView) home.findViewById(R.id.name)).getText());
        assertTrue(screen(tile(home, 210, WaitingTwoActivity.class)).contains("院外候诊"));
        assertTrue(screen(tile(home, 220, CheckReporWithTwoTypeActivity.class)).contains("取报告单"));
    }

    @Test
    public void withSubHospitalsTheUserPicksOne() throws Exception {
        synchronized (server.db) {
            // Three sub-hospitals are set; the last one has an empty code.
            server.db.put("subHospitals", new JSONArray().put(new JSONObject().put("code", "Shanghai_DongFang").put("name", "上海东方医院"))
                    .put(new JSONObject().put("code", "Shanghai_DongFang_South").put("name", "上海东方医院南院"))
                    .put(new JSONObject().put("code", "").put("name", "浦东新院")));
        }
        signIn("zhangsan", "123456");
        HomeActivity home = home();
        // With sub-hospitals set, a signed-in home screen opens with the picker already showing.
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(list.isShowing());
        // The entry without a code is labelled as under construction.
        assertEquals("浦东新院(正在建设中)", texts(list.getListView().getAdapter().getView(2, null, list.getListView())).trim());
        // Picking it sets no hospital code and leaves the title on the first hospital's name.
        shadowOf(list).clickOnItem(2);
        assertNull(app().getHospitalCode());
        TextView title = (TextView) home.findViewById(R.id.title);
        assertEquals("上海东方医院", title.getText());

        // Clicking the title reopens the picker; the second entry takes effect only after a server
        // round trip, hence the wait on the hospital info.
        title.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> "上海东方医院南院".equals(app().getHospitalInfo().getName()));
        assertEquals("上海东方医院南院", title.getText());
        assertEquals(home.getString(R.string.home_name_fmt, "上海东方医院南院"), ((TextView) home.findViewById(R.id.name)).getText());
        assertEquals("Shanghai_DongFang_South", app().getHospitalCode());
        // Later requests carry the code: the server answers with that hospital's detail.
        assertEquals("上海东方医院南院", api().getHospitalDetail().getName());
    }

    @Test
    public void backTwiceWithinTheTimerLeaves() throws Exception {
        HomeActivity home = home();
        // The first press only shows the exit-again toast and sets waitingForExit.
        home.onBackPressed();
        assertEquals(home.getString(R.string.home_exit_again), toast());
        // Once waitingForExit clears the window has passed, so the next press starts a new window
        // instead of leaving, and only the press after it finishes the activity.
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(home, "waitingForExit"));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void personalCenterOpensTheMeScreens() throws Exception {
        signIn("zhangsan", "123456");
        // Signed in, tile 420 opens the personal center instead of the sign-in screen.
        PersonalCenterActivity center = tile(home(), 420, PersonalCenterActivity.class);
        tile(center, R.id.center_contacts, ContactsManageActivity.class);
        tile(center, R.id.center_personal_info, PerfectPresonalInfoActivity.class);
        tile(center, R.id.center_settings, SettingActivity.class);
    }
}
