/*
 * Wraps a row view; getView finds a child on each call and casts it to the type the caller
 * assigns.
 */
package com.yc.basis.base;

import android.view.View;

public class ViewHolder {
    private final View view;

    public ViewHolder(View view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) view.findViewById(id);
    }
}
