package com.yc.basis.http.response;

import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.HttpBody;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Membership plans and orders.
 */
public class HttpVip {

    public interface PayTypeListener {
        void weChat(WeChatPayEntity weChatPayEntity);

        void aliPay(String orderInfo);

        void error();
    }

    /**
     * Which pay channels the server has on.
     */
    public static class PayType {
        public boolean isWxPay, isZfbPay;
    }

    /**
     * Fills payType and hands the listener the List of VipEntity.
     */
    public static void vipList(PayType payType, BaseHttpListener listener) {
        HttpCommon.post("vip-list", new HttpBody(), info -> {
            payType.isWxPay = info.optBoolean("wxPay");
            payType.isZfbPay = info.optBoolean("zfbPay");
            List<VipEntity> list = new ArrayList<>();
            JSONArray data = info.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                VipEntity entity = new VipEntity();
                entity.id = DataUtils.getString(item, "id");
                entity.name = DataUtils.getString(item, "name");
                entity.zfbMoney = DataUtils.getString(item, "zfbMoney");
                entity.wxMoney = DataUtils.getString(item, "wxMoney");
                list.add(entity);
            }
            listener.success(list);
        }, listener::error);
    }

    /**
     * Creates an order for the plan on channel "zfb" or "wx" and hands it to the listener.
     */
    public static void pay(String vipId, String type, PayTypeListener listener) {
        HttpBody body = new HttpBody().add("token", SPUtils.getToken()).add("vipId", vipId).add("type", type);
        HttpCommon.post("order", body, info -> {
            if ("zfb".equals(type)) {
                listener.aliPay(info.getString("orderInfo"));
                return;
            }
            WeChatPayEntity entity = new WeChatPayEntity();
            entity.appId = DataUtils.getString(info, "appid");
            entity.partnerId = DataUtils.getString(info, "partnerid");
            entity.prepayId = DataUtils.getString(info, "prepayid");
            entity.packageValue = DataUtils.getString(info, "package");
            entity.nonceStr = DataUtils.getString(info, "noncestr");
            entity.timeStamp = DataUtils.getString(info, "timestamp");
            entity.sign = DataUtils.getString(info, "sign");
            listener.weChat(entity);
        }, code -> listener.error());
    }
}
