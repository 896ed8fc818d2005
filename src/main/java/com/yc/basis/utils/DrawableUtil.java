/*
 * Sets a resource as a TextView's only compound drawable, on the left.
 */
package com.yc.basis.utils;

import android.widget.TextView;

public class DrawableUtil {

    public static void drawableLeft(TextView textView, int res) {
        textView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }
}
