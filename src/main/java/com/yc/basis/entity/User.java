package com.yc.basis.entity;

public class User {
    public String name;
    public String photo;
    public String vipId;
    /**
     * VIP expiry in ms.
     */
    public long time;
}
