package com.yc.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.ui.VipActivity;
import com.yc.nurse.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VipTest extends AppTest {
    private String paid;

    @Subscribe
    public void onPay(PayEntity entity) {
        paid = entity.msg;
    }

    private VipActivity open() throws InterruptedException {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        GridView plans = vip.findViewById(R.id.gv_vip);
        waitFor(() -> plans.getAdapter().getCount() == 3);
        shadowOf(plans).performItemClick(1);
        TextView zfb = plans.getAdapter().getView(1, null, plans).findViewById(R.id.tv_vip_item_zfb);
        assertEquals("¥49.9", zfb.getText().toString());
        assertTrue(plans.getAdapter().getView(1, null, plans).isSelected());
        return vip;
    }

    @Test
    public void alipayForAPlanEndsUnpaid() throws Exception {
        login("13900000001");
        VipActivity vip = open();
        assertEquals("会员未开通", ((TextView) vip.findViewById(R.id.tv_vip_time)).getText().toString());
        vip.findViewById(R.id.fl_vip_zfb).performClick();
        waitForToast("支付失败");
    }

    @Test
    public void aPaidOrderRefreshesTheMember() throws Exception {
        login("13800000001");
        VipActivity vip = open();
        TextView time = vip.findViewById(R.id.tv_vip_time);
        waitFor(() -> "到期时间:2100-01-01".equals(time.getText().toString()));
        String token = SPUtils.getToken();
        storeUser(0);
        SPUtils.setToken(token);
        PayTask.resultStatus = "9000";
        vip.findViewById(R.id.fl_vip_zfb).performClick();
        waitForToast("支付成功");
        waitFor(SPUtils::isVip);
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        vip.findViewById(R.id.fl_vip_wx).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatAnswersBecomeResults() {
        EventBus.getDefault().register(this);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        entry.onResp(resp);
        assertEquals("支付成功", paid);
        resp.errCode = -1;
        entry.onResp(resp);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().unregister(this);
    }
}
