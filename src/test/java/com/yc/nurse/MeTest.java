package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.channel.WalleChannelReader;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.ui.VipActivity;
import com.yc.nurse.util.VipUtils;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MeTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity meTab() throws InterruptedException {
        Activity activity = main();
        activity.findViewById(R.id.tv_main_me).performClick();
        waitFor(() -> activity.findViewById(R.id.userName) != null);
        return activity;
    }

    @Test
    public void guestThenMemberThenLogout() throws Exception {
        Activity activity = meTab();
        assertEquals("未登录", text(activity, R.id.userName));
        activity.findViewById(R.id.login).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        storeUser(4102444800000L);
        activity = meTab();
        assertEquals("退出登录", text(activity, R.id.login));
        assertEquals("会员中心    到期时间:2100-01-01", text(activity, R.id.vip));
        activity.findViewById(R.id.vipKg).performClick();
        assertTrue(SPUtils.getAd() && activity.findViewById(R.id.vipKg).isSelected());
        activity.findViewById(R.id.login).performClick();
        assertEquals("未登录", text(activity, R.id.userName));
        activity.findViewById(R.id.vipKg).performClick();
        started(activity, VipActivity.class);
    }

    @Test
    public void vipFollowsTheStoredMembershipWhateverTheChannel() throws Exception {
        assertFalse(VipUtils.isVip());
        storeUser(4102444800000L);
        assertTrue(VipUtils.isVip());
        storeUser(1000);
        channel("huawei");
        assertEquals("huawei", WalleChannelReader.getChannel(MyApp.context));
        assertFalse(VipUtils.isVip());
        channel("vivo");
        assertEquals(View.GONE, meTab().findViewById(R.id.vip).getVisibility());
    }

    /**
     * Makes the app's APK a signing block holding the channel, and its end of central directory.
     */
    private static void channel(String name) throws Exception {
        byte[] value = ("{\"channel\":\"" + name + "\"}").getBytes();
        long size = 12 + value.length + 24;
        ByteBuffer apk = ByteBuffer.allocate((int) size + 30).order(ByteOrder.LITTLE_ENDIAN);
        apk.putLong(size).putLong(4 + value.length).putInt(0x71777777).put(value).putLong(size).put("APK Sig Block 42".getBytes());
        apk.putInt(0x06054b50).putLong(0).putInt(0).putInt((int) size + 8).putShort((short) 0);
        File file = File.createTempFile("app", ".apk");
        Files.write(file.toPath(), apk.array());
        MyApp.context.getApplicationInfo().sourceDir = file.getPath();
    }
}
