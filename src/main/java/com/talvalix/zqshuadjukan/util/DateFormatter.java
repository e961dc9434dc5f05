package com.talvalix.zqshuadjukan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Today's date in a given pattern, e.g. "yyyy-MM-dd"; used as the key of daily counters, so all
 * day checks use the one zone below (China time), whatever the device's zone.
 */
public final class DateFormatter {

    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT+08:00");

    private DateFormatter() {
    }

    public static String format(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date());
    }
}
