package com.yc.basis.entity;

/**
 * Posted after a login attempt: flag "1" on success, "0" on failure.
 */
public class LoginEventEntity {
    public String flag;

    public LoginEventEntity(String flag) {
        this.flag = flag;
    }
}
