/*
 * Order details that Gson fills from the order answer's info, matching JSON keys to field names.
 */
package com.yc.basis.entity;

public class WeChatPayEntity {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
