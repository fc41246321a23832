/*
 * Computes a file's MD5 by streaming the file in 8 KB chunks, so the whole file is never held in
 * memory.
 */
package com.talvetor.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Util {
    /**
     * The file's MD5 as 32 lower-case hex digits, or null when it can't be read.
     */
    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int len; (len = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 reads the digest as a positive number, and %032x restores any leading zero
            // digits that hex formatting would drop.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            // Any failure, from a missing file to a read error, returns null instead of throwing.
            return null;
        }
    }
}
