/*
 * Title bar built in code, with a back arrow and a title text in a row, in white on the app's main
 * colour. It is meant to be inflated from XML, which calls the two-argument constructor.
 */
package com.yc.basis.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.basis.R;

public class TitleLayout extends LinearLayout {
    private final TextView title;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.main_color));
        TextView back = new TextView(context);
        back.setText("〈");
        back.setTextSize(20);
        back.setTextColor(0xFFFFFFFF);
        // Padding is in raw pixels, not dp.
        back.setPadding(40, 24, 40, 24);
        // The cast throws ClassCastException if the view's context is not an Activity.
        back.setOnClickListener(v -> ((Activity) context).onBackPressed());
        addView(back);
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(0xFFFFFFFF);
        addView(title);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }
}
