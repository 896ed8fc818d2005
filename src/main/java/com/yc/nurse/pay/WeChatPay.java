package com.yc.nurse.pay;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.utils.Toaster;

public class WeChatPay {

    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, BasisInfo.getWxId(), true);
        if (!api.isWXAppInstalled()) {
            Toaster.toast("您还没有安装微信");
            return null;
        }
        api.registerApp(BasisInfo.getWxId());
        return api;
    }

    public static void weChatLogin(Context context) {
        IWXAPI api = api(context);
        if (api == null) return;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

    public static void pay(Activity activity, WeChatPayEntity entity) {
        IWXAPI api = api(activity);
        if (api == null) return;
        PayReq req = new PayReq();
        req.appId = entity.appId;
        req.partnerId = entity.partnerId;
        req.prepayId = entity.prepayId;
        req.packageValue = entity.packageValue;
        req.nonceStr = entity.nonceStr;
        req.timeStamp = entity.timeStamp;
        req.sign = entity.sign;
        api.sendReq(req);
    }
}
