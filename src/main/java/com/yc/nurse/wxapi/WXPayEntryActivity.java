/*
 * Receives WeChat payment results: onCreate and onNewIntent register the app id and pass the
 * incoming intent to the SDK, which calls onResp with the outcome. A success is posted as a
 * PayEntity on the default EventBus, while failure and cancel only show a toast, and the activity
 * then closes with no transition animation.
 */
package com.yc.nurse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.utils.Toaster;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BasisInfo.getWxId(), true);
        api.registerApp(BasisInfo.getWxId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other error code shows nothing but still reaches finish.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                EventBus.getDefault().post(new PayEntity("支付成功"));
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Toaster.toast("支付失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toaster.toast("取消支付");
                break;

        }
        finish();
        //设置退出动画
        overridePendingTransition(0, 0);
    }
}
