/*
 * Encrypts a string for the server. Its UTF-8 bytes go through Triple DES in ECB mode with PKCS5
 * padding under the fixed KEY, and the result is returned as Base64 text. Each call builds its own
 * Cipher, so calls share no cipher state.
 */
package com.talvetor.common.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Encrypts values the server expects encrypted: Triple DES (ECB, PKCS5 padding) with the app's key
 * shared with the server, Base64 encoded.
 */
public class CryptoUtil {
    /**
     * DESedeKeySpec uses the first 24 bytes of this array and throws InvalidKeyException if it
     * holds fewer.
     */
    private static final byte[] KEY = "talvetor-palm-hospital-k".getBytes(StandardCharsets.US_ASCII);

    public static String encrypt(String text) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(KEY)));
        // Padding brings the input up to a multiple of 8 bytes. A 5-byte or empty input gives one
        // 8-byte block, which is 12 Base64 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
