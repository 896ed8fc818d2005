package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.User;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.ui.MainActivity;
import com.yc.nurse.util.SpDataUtils;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected static final BaseHttpListener NONE = new BaseHttpListener() {
        public void success(Object object) {
        }

        public void error(String code) {
        }
    };

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = ApiServer.start(0, Paths.get("stubs/server/data"));
            System.setProperty("nurse.server", "http://127.0.0.1:" + server.port() + "/");
        }
        server.dir = Paths.get("stubs/server/data");
        PayTask.resultStatus = "6001";
        SpDataUtils.list.clear();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The view of item i in a two-column RecyclerView, once it holds rows items.
     */
    protected static View cell(Activity activity, int list, int rows, int i) throws InterruptedException {
        waitFor(() -> activity.findViewById(list) != null && ((ViewGroup) activity.findViewById(list)).getChildCount() == rows);
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(list)).getChildAt(i / 2);
        return row.getChildAt(i % 2);
    }

    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void storeUser(long vipUntil) {
        User user = new User();
        user.name = "护士";
        user.time = vipUntil;
        SPUtils.setToken("token");
        SPUtils.setUser(user);
    }

    protected static void login(String phone) throws InterruptedException {
        HttpCommon.sms(phone, NONE);
        waitFor(() -> server.codes.containsKey(phone));
        HttpCommon.mobileLogin(phone, server.codes.get(phone), NONE);
        waitFor(SPUtils::isLogin);
    }
}
