package com.yc.basis.qq;

import android.app.Activity;

import com.yc.basis.entity.LoginEventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in stand-in for QQ login (QQ's SDK is not served): every login is refused, posting a
 * failed LoginEventEntity.
 */
public class QqUtils {
    private static final QqUtils instance = new QqUtils();

    public static QqUtils getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        EventBus.getDefault().post(new LoginEventEntity("0"));
    }
}
