package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.entity.ArticleEntity;
import com.yc.nurse.ui.DetailsActivity;
import com.yc.nurse.ui.MainActivity;
import com.yc.nurse.ui.VipActivity;
import com.yc.nurse.ui.fragment.MeFragment;
import com.yc.nurse.ui.fragment.TwoFragment;
import com.yc.nurse.util.SpDataUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.VideoView;

public class CourseTest extends AppTest {

    @Test
    public void startsOnTheServedCoursesAndSwitchesTabs() throws Exception {
        Activity activity = main();
        TextView name = cell(activity, R.id.rlv_one_data, 3, 5).findViewById(R.id.tv_one_data_item_name);
        assertEquals("生命体征测量与记录", name.getText().toString());
        assertEquals("100", server.courseForm.get("limit"));
        activity.findViewById(R.id.tv_main_two).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof TwoFragment);
        activity.findViewById(R.id.tv_main_me).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.fl_main) instanceof MeFragment);
    }

    @Test
    public void listShowsBadgesAndLoadsThumbnails() throws Exception {
        Activity activity = main();
        assertEquals(View.GONE, cell(activity, R.id.rlv_one_data, 3, 0).findViewById(R.id.iv_one_data_item_vip).getVisibility());
        assertEquals(View.VISIBLE, cell(activity, R.id.rlv_one_data, 3, 1).findViewById(R.id.iv_one_data_item_vip).getVisibility());
        ImageView icon = cell(activity, R.id.rlv_one_data, 3, 1).findViewById(R.id.iv_one_data_item_icon);
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == -1);
    }

    @Test
    public void failedLoadToastsAndIsRetriedOnResume() throws Exception {
        server.dir = Files.createTempDirectory("empty");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForToast("课程加载失败");
        server.dir = Paths.get("stubs/server/data");
        controller.pause().resume();
        cell(controller.get(), R.id.rlv_one_data, 3, 0);
    }

    @Test
    public void rowsPastTheFirstAskForLoginThenVip() throws Exception {
        Activity activity = main();
        cell(activity, R.id.rlv_one_data, 3, 0).performClick();
        started(activity, DetailsActivity.class);
        cell(activity, R.id.rlv_one_data, 3, 1).findViewById(R.id.iv_one_item_sc).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        storeUser(0);
        cell(activity, R.id.rlv_one_data, 3, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        started(activity, VipActivity.class);
        storeUser(4102444800000L);
        cell(activity, R.id.rlv_one_data, 3, 1).performClick();
        ArticleEntity course = (ArticleEntity) started(activity, DetailsActivity.class).getSerializableExtra("data");
        assertEquals("无菌技术基本操作", course.title);
    }

    @Test
    public void videoScreenPlaysAndAsksBeforeLeaving() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DetailsActivity details = details();
        ViewGroup title = details.findViewById(R.id.titleLayout);
        assertEquals("视频播放", ((TextView) title.getChildAt(1)).getText().toString());
        VideoView player = details.findViewById(R.id.detail_player);
        waitFor(player::isPlaying);
        details.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void favouritesToggleAndPersist() throws Exception {
        Activity activity = main();
        cell(activity, R.id.rlv_one_data, 3, 0).findViewById(R.id.iv_one_item_sc).performClick();
        assertTrue(SpDataUtils.sp.getString("data", "").contains("静脉输液操作规范"));
        activity.findViewById(R.id.tv_main_two).performClick();
        cell(activity, R.id.rlv_two, 1, 0).performClick();
        started(activity, DetailsActivity.class);
        DetailsActivity details = details();
        TextView sc = details.findViewById(R.id.tv_data_details_header_sc);
        assertEquals("已收藏", sc.getText().toString());
        sc.performClick();
        assertEquals("收藏", sc.getText().toString());
        assertTrue(SpDataUtils.list.isEmpty());
    }

    private DetailsActivity details() {
        ArticleEntity course = new ArticleEntity();
        course.id = "1";
        course.title = "静脉输液操作规范";
        course.url = "http://127.0.0.1/files/video/1.mp4";
        Intent intent = new Intent().putExtra("data", course);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }
}
