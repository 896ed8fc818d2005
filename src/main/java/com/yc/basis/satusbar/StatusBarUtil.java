/*
 * Adds the status bar height to a view's top padding; if the dimension is not found it adds 0, and
 * each call adds it again.
 */
package com.yc.basis.satusbar;

import android.view.View;

public class StatusBarUtil {

    public static void setStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
