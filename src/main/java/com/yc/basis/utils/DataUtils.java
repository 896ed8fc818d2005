/*
 * Small static helpers for empty checks, JSON strings, date text and number parsing.
 */
package com.yc.basis.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class DataUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String getString(JSONObject jsonObject, String key) {
        // A JSON null and a missing key both give an empty string; optString alone would turn a
        // JSON null into the text null.
        return jsonObject.isNull(key) ? "" : jsonObject.optString(key);
    }

    public static String timeToData(long time, String pattern) {
        // time is in ms and is formatted in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static int StrToInt(String s) {
        try {
            // Any failure, including null input, text such as 1.5 or a number beyond int range,
            // gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getYuan() {
        return "¥";
    }
}
