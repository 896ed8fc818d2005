/*
 * Grants VIP to huawei-channel builds before the cutoff, otherwise uses the stored VIP flag.
 */
package com.yc.nurse.util;

import com.yc.basis.utils.SPUtils;

public class VipUtils {

    /**
     * 是否为VIP
     */
    public static boolean isVip() {
        if (BuildConfigUtils.isHuaWei()) {//华为渠道且早于配置时间时直接视为VIP
            return true;
        }
        return SPUtils.isVip();
    }
}
