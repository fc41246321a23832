/*
 * Checks the update paths that run when the home screen starts. An app version newer than the
 * installed one is offered in a dialog and downloaded into update.apk by
 * NewVersionDownloadService. A patch is saved as a file named after the md5 the server advertises.
 * Both tests compare the saved bytes with files read from the test classpath. They change what the
 * server advertises by editing server.db while holding its monitor.
 */
package com.talvetor.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.talvetor.AppTestCase;
import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palmHospital.home.HomeActivity;
import com.talvetor.palmHospital.updateVersion.NewVersionDownloadService;
import com.talvetor.palmHospital.updateVersion.UpdateVersionHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import roboguice.util.SafeAsyncTask;

public class UpdateTest extends AppTestCase {

    /** The threads now running a RoboGuice task; tasks of earlier tests may be stuck there. */
    private static Set<Thread> runningTasks() {
        // Scans every live thread's stack for a SafeAsyncTask task frame, which marks a thread
        // running a task at that moment.
        Set<Thread> threads = new HashSet<>();
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("roboguice.util.SafeAsyncTask$Task"))) {
                threads.add(thread);
            }
        });
        return threads;
    }

    private static byte[] served(String name) throws Exception {
        return UpdateTest.class.getResourceAsStream("/standin/files/" + name).readAllBytes();
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // Threads already busy before this test are noted so that they do not hold up the wait
        // below.
        Set<Thread> stuck = runningTasks();
        ThreadPoolExecutor tasks = ReflectionHelpers.getStaticField(SafeAsyncTask.class, "DEFAULT_EXECUTOR");
        start(HomeActivity.class);
        // The check is over when the task queue is empty and no task thread runs beyond those
        // noted; only then does the missing dialog show that no offer was made.
        waitFor(() -> tasks.getQueue().isEmpty() && stuck.containsAll(runningTasks()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        synchronized (server.db) {
            // Version code 2 makes the server advertise a newer version.
            server.db.getJSONObject("version").put("versionCode", 2).put("versionName", "2.0");
        }
        HomeActivity home = start(HomeActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message joins the version_no and update_content texts on separate lines.
        assertEquals(home.getString(R.string.version_no, "2.0") + "\n" + home.getString(R.string.update_content, "修复已知问题，提升稳定性。"),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the button's work start the service.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(home).getNextStartedService();
        assertEquals(NewVersionDownloadService.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built and given
        // the recorded intent by hand.
        Robolectric.buildService(NewVersionDownloadService.class, intent).create().startCommand(0, 1);
        File apk = new File(app().getFilesDir(), "update.apk");
        byte[] expected = served("app.apk");
        // Waits for the full length and for isUpdateInProgress to report that the update has ended
        // before comparing bytes.
        waitFor(() -> apk.length() == expected.length && !UpdateVersionHelper.isUpdateInProgress(app()));
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aPatchIsTakenOnlyWhenItsMd5Matches() throws Exception {
        start(HomeActivity.class);
        // The wait ends at the first HomeActivity log entry; by then the file named after the
        // advertised md5 holds the served patch.
        waitFor(() -> !ShadowLog.getLogsForTag("HomeActivity").isEmpty());
        assertArrayEquals(served("app.patch"), Files.readAllBytes(new File(app().getFilesDir(), "034f793495e38b10693d8b7f1692e238.patch").toPath()));

        ShadowLog.clear();
        synchronized (server.db) {
            // The advertised md5 is replaced, so the download is saved under the new name.
            server.db.getJSONObject("patch").put("patchMd5", "00000000000000000000000000000000");
        }
        start(HomeActivity.class);
        File patch = new File(app().getFilesDir(), "00000000000000000000000000000000.patch");
        // The file can exist while it is still being written, so the wait also needs every
        // PatchDownloadThread to have ended.
        waitFor(() -> patch.exists() && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getClass().getName().endsWith("PatchDownloadThread")));
        // Queued main-thread work runs first, so a log written from there would be seen; the check
        // is that the HomeActivity log stays empty.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").isEmpty());
    }
}
