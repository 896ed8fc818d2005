package com.yc.nurse.ui;

import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.nurse.R;
import com.yc.nurse.ui.fragment.MeFragment;
import com.yc.nurse.ui.fragment.OneFragment;
import com.yc.nurse.ui.fragment.TwoFragment;

public class MainActivity extends BasisBaseActivity {
    private final Fragment[] fragments = {new OneFragment(), new TwoFragment(), new MeFragment()};
    private TextView[] tabs;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tv_main_one), findViewById(R.id.tv_main_two), findViewById(R.id.tv_main_me)};
        for (TextView tab : tabs) tab.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        show(0);
    }

    private void show(int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.main_color : R.color.color_999999));
        }
        getFragmentManager().beginTransaction().replace(R.id.fl_main, fragments[index]).commit();
    }

    @Override
    public void baseClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) show(i);
        }
    }
}
