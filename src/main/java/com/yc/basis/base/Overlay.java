/*
 * Shows or hides a view centred over a FrameLayout parent, adding it on first use; later calls
 * only change its visibility.
 */
package com.yc.basis.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class Overlay {

    static void toggle(ViewGroup parent, View view, boolean show) {
        // A view that already has any parent, even another one, is not re-added.
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
