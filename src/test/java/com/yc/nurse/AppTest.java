package com.yc.nurse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.User;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.util.SpDataUtils;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/**
 * Runs each test against the API stand-in, started once and set as the server.
 */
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
        PayTask.resultStatus = "6001";
        SpDataUtils.list.clear();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The view of item i in a two-column RecyclerView.
     */
    protected static View cell(View recyclerView, int i) {
        return ((ViewGroup) ((ViewGroup) recyclerView).getChildAt(i / 2)).getChildAt(i % 2);
    }

    protected static void storeUser(long vipUntil) {
        User user = new User();
        user.name = "护士";
        user.time = vipUntil;
        SPUtils.setToken("token");
        SPUtils.setUser(user);
    }

    /**
     * Logs in through the server with the SMS code it issued.
     */
    protected static void login(String phone) throws InterruptedException {
        HttpCommon.sms(phone, NONE);
        waitFor(() -> server.codes.containsKey(phone));
        HttpCommon.mobileLogin(phone, server.codes.get(phone), NONE);
        waitFor(SPUtils::isLogin);
    }
}
