/*
 * Logs error-level messages under the fixed tag MyLog.
 */
package com.yc.basis.utils;

import android.util.Log;

public class MyLog {

    public static void e(String msg) {
        Log.e("MyLog", msg);
    }
}
