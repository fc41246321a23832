/*
 * Static checks on form input, each returning false for null. They cover Chinese names, email
 * addresses, mainland mobile numbers, and 18-character ID numbers with their check code. The alias
 * methods call isIdCardNo or isMobile.
 */
package com.talvetor.common.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types into the forms. A null input is never valid.
 */
public class InputValidator {
    /**
     * This matches runs of Han characters, optionally joined by middle dots. isChineseName adds a
     * length of at least two, so a single character fails.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    /**
     * This matches 11 digits, beginning with 1 followed by a digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isChineseName(String name) {
        return name != null && name.length() >= 2 && CHINESE_NAME.matcher(name).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * An 18-character resident ID number whose last character is its check code.
     */
    public static boolean isIdCardNo(String idCardNo) {
        if (idCardNo == null || !ID_CARD.matcher(idCardNo).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already ensured that the first 17 characters are digits, so
            // subtracting '0' gives each digit's value.
            sum += (idCardNo.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The weighted sum mod 11 picks the check character. For example, seventeen 1s sum to 100,
        // and 100 % 11 = 1 picks '0', so 111111111111111110 passes. toUpperCase lets a final
        // lower-case x match 'X'.
        return ID_CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idCardNo.charAt(17));
    }

    public static boolean isIdCard(String idCard) {
        return isIdCardNo(idCard);
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    public static boolean isValidMobile(String mobile) {
        return isMobile(mobile);
    }
}
