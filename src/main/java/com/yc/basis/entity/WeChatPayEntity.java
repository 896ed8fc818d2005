package com.yc.basis.entity;

/**
 * The fields of WeChat's PayReq, as the server hands them out.
 */
public class WeChatPayEntity {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
