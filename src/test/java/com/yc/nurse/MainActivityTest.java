package com.yc.nurse;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.yc.nurse.ui.fragment.MeFragment;
import com.yc.nurse.ui.fragment.TwoFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheServedCoursesAndSwitchesTabs() throws Exception {
        Activity activity = main();
        TextView name = cell(activity, R.id.rlv_one_data, 3, 5).findViewById(R.id.tv_one_data_item_name);
        assertEquals("生命体征测量与记录", name.getText().toString());
        activity.findViewById(R.id.tv_main_two).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof TwoFragment);
        activity.findViewById(R.id.tv_main_me).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof MeFragment);
    }
}
