/*
 * EventBus message about a payment; BasisVipActivity reloads only on one exact msg.
 */
package com.yc.basis.entity;

public class PayEntity {
    public String msg;

    public PayEntity(String msg) {
        this.msg = msg;
    }
}
