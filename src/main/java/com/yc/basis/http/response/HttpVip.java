/*
 * Membership requests, both sent through HttpCommon.post. vipList sets the caller's PayType flags
 * before it hands over the plan list, so the flags can be read inside success. pay sends an order
 * and passes the answer to aliPay when type is zfb, and to weChat otherwise.
 */
package com.yc.basis.http.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.HttpBody;
import com.yc.basis.utils.SPUtils;

import java.util.List;

public class HttpVip {

    public interface PayTypeListener {
        void weChat(WeChatPayEntity weChatPayEntity);

        void aliPay(String orderInfo);

        void error();
    }

    /**
     * Filled in place by vipList; a flag missing from the answer reads as false through
     * optBoolean.
     */
    public static class PayType {
        public boolean isWxPay, isZfbPay;
    }

    public static void vipList(PayType payType, BaseHttpListener listener) {
        HttpCommon.post("vip-list", new HttpBody(), info -> {
            payType.isWxPay = info.optBoolean("wxPay");
            payType.isZfbPay = info.optBoolean("zfbPay");
            // The TypeToken makes Gson build a List of VipEntity rather than a list of generic
            // maps.
            listener.success(new Gson().fromJson(info.getJSONArray("data").toString(), new TypeToken<List<VipEntity>>() {
            }.getType()));
        }, listener::error);
    }

    /**
     * The failure code is dropped because PayTypeListener.error takes none; HttpCommon still shows
     * the message.
     */
    public static void pay(String vipId, String type, PayTypeListener listener) {
        HttpBody body = new HttpBody().add("token", SPUtils.getToken()).add("vipId", vipId).add("type", type);
        HttpCommon.post("order", body, info -> {
            // Any type other than zfb, including wx, is parsed as a WeChat order from the whole
            // info.
            if ("zfb".equals(type)) {
                listener.aliPay(info.getString("orderInfo"));
                return;
            }
            listener.weChat(new Gson().fromJson(info.toString(), WeChatPayEntity.class));
        }, code -> listener.error());
    }
}
