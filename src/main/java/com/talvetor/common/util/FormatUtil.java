/*
 * Formats prices, dates and weekdays for display and masks the middle of phone and card numbers.
 */
package com.talvetor.common.util;

import com.talvetor.palm.shanghaidongfang.R;
import com.talvetor.palm.whtjhospital.application.PalmHospitalApplication;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormatUtil {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
	    "yyyy-MM-dd");

    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat(
	    "MM/dd.");

    private static DecimalFormat moneyFormat = new DecimalFormat(
	    "#0.00");

    private static String[] weekNames;

    /**
     * price is in hundredths: 1234 gives "12.34" and 5 gives "0.05".
     */
    public static String formatPrice(int price) {
	return moneyFormat.format((double) price * 1.0 / 100.0);
    }

    public static String formatDate(Date date) {
	return dateFormat.format(date);
    }

    public static String getWeekday(Date date) {
	// Loaded once from R.array.weeks; DAY_OF_WEEK runs from 1 (Sunday) to 7, so the array's first
	// entry must be Sunday's.
	if (weekNames == null || weekNames.length < 7)
	    weekNames = PalmHospitalApplication.getInstance().getResources()
		    .getStringArray(R.array.weeks);
	Calendar c = Calendar.getInstance();
	c.setTime(date);
	int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
	return weekNames[dayOfWeek - 1];
    }

    /**
     * Keeps header leading and end trailing characters and stars the rest: "12345678901" with 3
     * and 4 gives "123****8901". Strings no longer than header plus end come back unchanged;
     * source must be non-null.
     */
    public static String maskMiddle(String source, int header, int end) {
	if (source.length() > header + end) {
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0; i < source.length() - header - end; i++)
		sb.append("*");
	    source = source.substring(0, header) + sb.toString()
		    + source.substring(source.length() - end,source.length());
	}
	return source;
    }

    public static String maskPhone(String phone) {
	return maskMiddle(phone, 3, 4);
    }

    public static String maskCardNumber(String cardNumber) {
	return maskMiddle(cardNumber, 4, 4);
    }
}
