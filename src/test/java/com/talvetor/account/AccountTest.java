/*
 * Drives the sign-in, registration, logout and session code of the app against the server that
 * AppTestCase starts fresh for each test. Most tests work through the screens by typing and
 * clicking. They use waitFor to let the background request finish and the main looper run, then
 * check both what the screen shows and what server.db holds. The home() and back() helpers bring
 * HomeActivity up with the hospital data it reads and replay its return to the front.
 * signedInPanel checks that exactly one of its two panels is shown. Every access to server.db here
 * sits inside a block synchronized on it.
 */
package com.talvetor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.accountManager.newpg.LoginActivity;
import com.talvetor.palmHospital.accountManager.newpg.RegisterActivity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.me.setting.SettingActivity;
import com.talvetor.server.config.ServerConfig;
import com.talvetor.server.entity.PersonalInfo;
import com.talvetor.server.entity.RegisterType;
import com.talvetor.server.exception.OperationFailedException;
import com.talvetor.server.impl.HttpClientImpl;
import com.talvetor.server.impl.JsonResponseParserImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTestCase {

    /** The home screen as the welcome screen leaves it: the hospital's code set and its detail loaded. */
    private ActivityController<HomeActivity> home() throws Exception {
        // The host has to be set from the hospital_header_id resource before any request, because
        // getHospitalDetail and everything after it goes through that host.
        api().setServerHost(app().getString(R.string.hospital_header_id));
        app().setHospitalDetail(api().getHospitalDetail());
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /** Back on the home screen from the screen it opened. */
    private static HomeActivity back(ActivityController<HomeActivity> home) {
        // Replays pause, stop, restart, start and resume in the order Android uses when the user
        // comes back. Whatever HomeActivity refreshes in those callbacks, such as the signed-in
        // panel, runs before the checks.
        return home.pause().stop().restart().start().resume().get();
    }

    private static boolean signedInPanel(HomeActivity home) {
        // The info and login panels must be exact opposites. The assertion fails if both or
        // neither are visible, so the returned flag alone says which state the screen is in.
        boolean info = home.findViewById(R.id.info_layout).getVisibility() == View.VISIBLE;
        assertEquals(!info, home.findViewById(R.id.login_layout).getVisibility() == View.VISIBLE);
        return info;
    }

    private void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        click(login, R.id.login);
    }

    @Test
    public void logInFromTheHomeScreen() throws Exception {
        ActivityController<HomeActivity> home = home();
        assertFalse(signedInPanel(home.get()));
        click(home.get(), R.id.login);
        LoginActivity login = next(home.get(), LoginActivity.class);
        // A single space counts as an empty account, so the account field is checked after
        // trimming, and the empty-account toast comes before any password check.
        logIn(login, " ", "123456");
        assertEquals(login.getString(R.string.home_account_empty), toast());
        logIn(login, "zhangsan", "");
        assertEquals(login.getString(R.string.home_password_empty), toast());
        logIn(login, "zhangsan", "wrong");
        // Only the wrong password reaches the server, so this toast carries the server's own
        // message and arrives later, hence the wait.
        waitFor(() -> "账号或密码错误".equals(toast()));
        // A refused login must leave the screen open and create no session.
        assertFalse(login.isFinishing() || api().isLoggedIn());
        logIn(login, "zhangsan", "123456");
        waitFor(login::isFinishing);
        assertEquals("张三", app().getPersonalInfo().getName());
        HomeActivity shown = back(home);
        assertTrue(signedInPanel(shown));
        // The name label is the home_name_fmt format filled with the hospital's name from the
        // detail loaded in home().
        assertEquals(shown.getString(R.string.home_name_fmt, "上海东方医院"),
                ((TextView) shown.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void registerFromTheHomeScreenThenLogIn() throws Exception {
        ActivityController<HomeActivity> home = home();
        click(home.get(), R.id.register);
        RegisterActivity register = next(home.get(), RegisterActivity.class);
        type(register, R.id.account, "wangwu");
        type(register, R.id.name, "王五");
        type(register, R.id.password, "abc123");
        click(register, R.id.register);
        // Registering signs the new account in: the screen finishes, and both the app's personal
        // info and the api's account name become the new user.
        waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.tasks_register_success), toast());
        assertEquals("wangwu", app().getPersonalInfo().getUserName());
        assertEquals("wangwu", api().getAccountName());
        assertTrue(signedInPanel(back(home)));
        synchronized (server.db) {
            // The server keeps the password it was sent.
            assertEquals("abc123", server.db.getJSONObject("accounts").getJSONObject("wangwu").getString("password"));
            // The feedback log must not hold it, so registration sends nothing there that carries
            // the password.
            assertFalse(server.db.getJSONArray("feedback").toString().contains("abc123"));
        }

        // Clears the session, then logs in again through the login screen to show that the new
        // account works with its password.
        api().clearSession();
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "wangwu", "abc123");
        waitFor(login::isFinishing);
        // The user id in the personal info saved at login must match the one the api reports for
        // the session.
        assertEquals(app().getPersonalInfo().getUserId(), api().getUserData().getUserId());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        signIn("zhangsan", "123456");
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("zhangsan", ((TextView) settings.findViewById(R.id.setting_current_account)).getText().toString());
        click(settings, R.id.setting_logout_btn);
        // Clicking logout opens a confirmation dialog, and logging out only starts once its
        // positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !api().isLoggedIn());
        // After logout the account label is blank and the cached personal info has no name.
        assertEquals("", ((TextView) settings.findViewById(R.id.setting_current_account)).getText().toString());
        assertNull(app().getPersonalInfo().getName());
        // Logout then opens HomeActivity, which shows the signed-out panel.
        assertFalse(signedInPanel(next(settings, HomeActivity.class)));
        try {
            // With no session, a server call fails with the server's message asking the user to
            // log in first.
            api().getPersonalInfo();
            fail();
        } catch (OperationFailedException e) {
            assertEquals("请先登录", e.getMessage());
        }
    }

    @Test
    public void theSessionSurvivesARestart() throws Exception {
        signIn("zhangsan", "123456");
        // A new HttpClientImpl built from the app stands for a fresh process. It finds the session
        // that signIn stored, with the same user name and id, and can still make a request the
        // server accepts.
        HttpClientImpl restarted = new HttpClientImpl(app());
        assertTrue(restarted.isLoggedIn());
        assertEquals("zhangsan", restarted.currentUser().getUsername());
        assertEquals("1", restarted.currentUser().getUserId());
        PersonalInfo info = new JsonResponseParserImpl().parsePersonalInfo(
                restarted.request(ServerConfig.getPersonalInfoUrl(), new JSONObject(), true));
        assertEquals("张三", info.getName());
        // Marks the app's cached data as stale. Starting HomeActivity must fetch the personal info
        // again, and waitFor returns once it is no longer expired.
        app().invalidate();
        start(HomeActivity.class);
        waitFor(() -> !app().isPersonalInfoExpired());
        assertEquals("张三", app().getPersonalInfo().getName());

        api().clearSession();
        // clearSession also removes the stored session, so a client created afterwards starts
        // signed out.
        assertFalse(new HttpClientImpl(app()).isLoggedIn());
    }

    @Test
    public void aFailedReplyThrowsTheServersMessage() throws Exception {
        try {
            // A reply with flag 1 is a failure, and handleSave throws with the server's msg text
            // unchanged.
            new JsonResponseParserImpl().handleSave(new JSONObject("{\"flag\":1,\"msg\":\"账号已停用\"}"));
            fail();
        } catch (OperationFailedException e) {
            assertEquals("账号已停用", e.getMessage());
        }
        signIn("zhangsan", "123456");
        synchronized (server.db) {
            // Replacing the sessions table with an empty one makes the server forget the session
            // that signIn just made. The next call then fails as if never signed in.
            server.db.put("sessions", new JSONObject());
        }
        try {
            api().getPersonalInfo();
            fail();
        } catch (OperationFailedException e) {
            assertEquals("请先登录", e.getMessage());
        }
    }

    @Test
    public void theAccountRequestsReachTheServerAndComeBack() throws Exception {
        api().bindAccount("zhangsan", "123456");
        synchronized (server.db) {
            // The server's sessions table maps the session id the client holds to the account
            // name.
            assertEquals("zhangsan", server.db.getJSONObject("sessions").getString(api().getSessionId()));
        }
        assertEquals("1", api().getUserData().getUserId());
        PersonalInfo info = api().getPersonalInfo();
        assertEquals("13800138000", info.getPhone());
        assertEquals("110101199003071233", info.getIdCard());
        assertEquals(1, info.getGender());
        // The personal info is parsed into typed fields: gender as an int, the register type as an
        // enum and the real-name flag as a boolean.
        assertEquals(RegisterType.PHONE, info.getRegisterType());
        assertTrue(info.isRealNameVerified());

        api().sendFeedback("13800138000 a@b.cn", "挂号页面打不开", "Android");
        synchronized (server.db) {
            // Feedback is appended to the server's feedback array, and this test's entry is at
            // index 0, so the array starts empty for each test.
            JSONObject feedback = server.db.getJSONArray("feedback").getJSONObject(0);
            assertEquals("挂号页面打不开", feedback.getString("content"));
            assertEquals("13800138000 a@b.cn", feedback.getString("contact"));
            assertEquals("Android", feedback.getString("appInfo"));
        }
    }
}
