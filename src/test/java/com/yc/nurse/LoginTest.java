package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.ui.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private String flag;

    @Subscribe
    public void onLogin(LoginEventEntity event) {
        flag = event.flag;
    }

    @Test
    public void phoneLoginFromTheSheetStoresTheUser() throws Exception {
        EventBus.getDefault().register(this);
        Activity host = main();
        new LoginDialog(host).findViewById(R.id.iv_login_sj).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(host, LoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13900000000");
        login.findViewById(R.id.tv_login_send).performClick();
        waitForToast("发送成功");
        assertFalse(login.findViewById(R.id.tv_login_send).isEnabled());
        ((TextView) login.findViewById(R.id.et_login_yzm)).setText(server.codes.get("13900000000"));
        login.findViewById(R.id.tv_login_xy).performClick();
        login.findViewById(R.id.tv_login_dl).performClick();
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals("用户0000", SPUtils.getUser().name);
        assertEquals("1", flag);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginRefusesBadInputAndAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.et_login_phone), code = login.findViewById(R.id.et_login_yzm);
        String[][] steps = {{"1390000", "", "请输入正确的手机号"}, {"13900000000", "12345", "请输入正确的验证码"},
                {"13900000000", "123456", "请先阅读和同意协议"}};
        for (String[] step : steps) {
            phone.setText(step[0]);
            code.setText(step[1]);
            login.findViewById(R.id.tv_login_dl).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        login.findViewById(R.id.tv_login_xy).performClick();
        login.findViewById(R.id.tv_login_xy).performClick();
        assertFalse(SPUtils.getAgree());
        login.findViewById(R.id.tv_login_xy).performClick();
        login.findViewById(R.id.tv_login_dl).performClick();
        waitForToast("验证码错误");
        assertFalse(SPUtils.isLogin());
    }

    @Test
    public void qqIsRefusedAndWeChatNeedsItsApp() throws Exception {
        EventBus.getDefault().register(this);
        Activity host = main();
        new LoginDialog(host).findViewById(R.id.iv_login_qq).performClick();
        assertEquals("0", flag);
        new LoginDialog(host).findViewById(R.id.iv_login_wx).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(this);
    }
}
