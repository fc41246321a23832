/*
 * Covers the first launch and a failed start. On first launch the welcome screen leads through a
 * three-step guide to the signed-out home screen, with the hospital info loaded. With the server
 * stopped, it shows the I/O error with retry and exit buttons.
 */
package com.talvetor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.home.GuideActivity;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.home.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {
    @Test
    public void firstLaunchGoesThroughTheGuideToTheHomeScreen() throws Exception {
        // Without the first-open preference the welcome screen opens the guide.
        WelcomeActivity welcome = start(WelcomeActivity.class);
        GuideActivity guide = next(welcome, GuideActivity.class);
        // Three presses of the next button leave the guide for the home screen.
        click(guide, R.id.guide_next);
        click(guide, R.id.guide_next);
        click(guide, R.id.guide_next);
        HomeActivity home = next(guide, HomeActivity.class);
        String screen = screen(home);
        for (String tile : new String[] {"预约挂号", "院外候诊", "医院导航", "费用查询", "智能分诊", "取报告单", "科室医生", "个人中心"}) {
            assertTrue(tile, screen.contains(tile));
        }
        // Signed out, both the login and the register buttons show, and the hospital info is
        // already loaded.
        assertTrue(home.findViewById(R.id.login).isShown() && home.findViewById(R.id.register).isShown());
        assertEquals("上海东方医院", app().getHospitalInfo().getName());
    }

    @Test
    public void withTheServerDownTheWelcomeScreenOffersRetryAndExit() throws Exception {
        // With the server stopped the start request fails, and the welcome screen shows a dialog
        // instead of moving on.
        server.stop();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(welcome.getString(R.string.util_exception_io), shadowOf(dialog).getMessage().toString());
        assertEquals(welcome.getString(R.string.retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The negative button is the exit: it finishes the welcome screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(welcome::isFinishing);
        // The server is started again for the tests that follow.
        server.start();
    }
}
