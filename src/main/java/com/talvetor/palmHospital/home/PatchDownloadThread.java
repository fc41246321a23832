/*
 * Worker thread that streams the patch at the given URL into the activity's patchFile, then hashes
 * the file. It sends message 1 to the activity's patchHandler only when that hash equals the
 * expected patchMd5. The hash check sits in finally, so it also runs after a transfer error, and
 * then the partial file is what gets hashed.
 */
package com.talvetor.palmHospital.home;

import android.text.TextUtils;

import com.talvetor.common.util.Md5Util;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class PatchDownloadThread extends Thread {
    final HomeActivity activity;
    private final String url;

    PatchDownloadThread(HomeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void run() {
        FileOutputStream fos = null;
        HttpURLConnection conn;
        InputStream in = null;
        try {

            conn = (HttpURLConnection) (new URL(url)).openConnection();
            fos = new FileOutputStream(activity.patchFile);
            int totalByte = conn.getContentLength();
            in = conn.getInputStream();
            byte data[] = new byte[10240];
            // Copies in 10240-byte chunks until read returns -1; only len bytes are written, since
            // a read may fill just part of the buffer.
            for (int len; (len = in.read(data)) != -1; ) {
                fos.write(data, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String md5 = Md5Util.getFileMd5(activity.patchFile);
            // An empty expected hash or the literal string "null" never counts as a match.
            if (!TextUtils.isEmpty(activity.patchMd5) && !"null".equals(activity.patchMd5) && activity.patchMd5.equals(md5)) {
                activity.patchHandler.sendEmptyMessage(1);
            }
        }

    }
}
