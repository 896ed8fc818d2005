package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.yc.nurse.ui.MainActivity;
import com.yc.nurse.ui.fragment.MeFragment;
import com.yc.nurse.ui.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheServedCoursesAndSwitchesTabs() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_one_title);
        waitFor(() -> activity.findViewById(R.id.rlv_one_data) != null && ((android.view.ViewGroup) activity.findViewById(R.id.rlv_one_data)).getChildCount() == 3);
        assertEquals("静脉输液操作规范", ((TextView) cell(activity.findViewById(R.id.rlv_one_data), 0).findViewById(R.id.tv_one_data_item_name)).getText().toString());
        activity.findViewById(R.id.tv_main_two).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof TwoFragment);
        activity.findViewById(R.id.tv_main_me).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof MeFragment);
        assertTrue(title != null);
    }
}
