/*
 * Runs on IntentService's single worker thread, so queued requests are handled one at a time and
 * the service stops itself once the queue is empty. Each request opens an HTTP connection to the
 * URL in its extra and streams the body into update.apk in the app's files directory. A static
 * volatile flag tells other threads, such as UpdateVersionHelper, whether a download is in
 * progress.
 */
package com.talvetor.palmHospital.updateVersion;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's file from the given URL into the app's files as update.apk, then
 * stops.
 */
public class NewVersionDownloadService extends IntentService {

    private static final String EXTRA_URL = "NewVersionDownloadService.url";

    /**
     * Volatile so that a UI-thread reader sees the worker thread's latest write without locking.
     */
    static volatile boolean downloading;

    public NewVersionDownloadService() {
        super("NewVersionDownloadService");
    }

    public static Intent createIntent(Context context, String url) {
        return new Intent(context, NewVersionDownloadService.class).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Set before any network work so callers see the download as running from the start.
        downloading = true;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(
                    intent.getStringExtra(EXTRA_URL)).openConnection();
            // The try-with-resources closes both streams before the inner finally disconnects.
            // FileOutputStream truncates any earlier update.apk.
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(new File(getFilesDir(), "update.apk"))) {
                byte[] buffer = new byte[10240];
                // Only len bytes are written, because the last read may fill the buffer partly. A
                // 25000-byte body arrives as 10240, 10240 and 4520, and read returns -1 at the
                // end.
                for (int len; (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so that a failed download does not leave the flag stuck at true.
            downloading = false;
        }
    }
}
