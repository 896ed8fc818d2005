/*
 * Base activity that runs the subclass's initView, picks up an optional titleLayout, then runs
 * initData, and routes clicks to baseClick. It can also lay a centred spinner over the window
 * content.
 */
package com.yc.basis.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.yc.basis.R;
import com.yc.basis.widget.TitleLayout;

public abstract class BasisBaseActivity extends Activity implements View.OnClickListener {
    protected TitleLayout titleLayout;
    private ProgressBar load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView comes first so it can call setContentView; titleLayout is then looked up in
        // that layout and stays null if there is no R.id.titleLayout.
        initView();
        titleLayout = findViewById(R.id.titleLayout);
        load = new ProgressBar(this);
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public abstract void baseClick(View v);

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    protected void showLoadLayout() {
        // The spinner is added to the window's content container, above the activity's layout.
        Overlay.toggle(findViewById(android.R.id.content), load, true);
    }

    protected void removeLoadLayout() {
        Overlay.toggle(findViewById(android.R.id.content), load, false);
    }
}
