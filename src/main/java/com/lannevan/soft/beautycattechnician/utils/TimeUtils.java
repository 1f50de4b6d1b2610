package com.lannevan.soft.beautycattechnician.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTimeSimple() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * True when the time {@code now} has reached {@code date}, both read to the minute (seconds may
     * follow); an unreadable date is never reached.
     */
    public static boolean compareDate(String date, String now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return !format.parse(now).before(format.parse(date));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
