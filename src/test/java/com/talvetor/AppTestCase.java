package com.talvetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;
import com.talvetor.server.api.ServerApi;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import roboguice.RoboGuice;
import standin.StandInServer;

/**
 * Runs the app under Robolectric against a fresh stand-in server for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected PalmHospitalApplication app() {
        return PalmHospitalApplication.getInstance();
    }

    protected ServerApi api() {
        return RoboGuice.getInjector(app()).getInstance(ServerApi.class);
    }

    /** Signs in as the app's login does and keeps the personal info. */
    protected void signIn(String account, String password) throws Exception {
        api().bindAccount(account, password);
        app().setPersonalInfo(api().getPersonalInfo());
    }

    /** Runs the main looper, with the clock, while background work ends, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** Starts the activity that the given one started next, which must be of the given type. */
    protected <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return start(type, intent[0]);
    }

    /** The screen as the system makes it anew from its saved state, after a rotation or a restart of the process. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        Bundle state = new Bundle();
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performSaveInstanceState",
                ClassParameter.from(Bundle.class, state));
        return Robolectric.buildActivity((Class<T>) activity.getClass(), activity.getIntent()).setup(state).get();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The texts that the view tree shows, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
