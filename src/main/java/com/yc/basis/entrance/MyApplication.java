/*
 * Holds the Application context for static helpers; init must run before SPUtils, Toaster or
 * DeviceUtils are used.
 */
package com.yc.basis.entrance;

import android.app.Application;
import android.content.Context;

public class MyApplication {
    public static Context context;

    public static void init(Application application) {
        context = application;
    }
}
