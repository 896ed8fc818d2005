/*
 * Decides whether the build counts as the huawei channel still inside its cutoff: the Walle
 * channel name must be huawei and today must precede BuildConfig.time.
 */
package com.yc.nurse.util;

import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.channel.WalleChannelReader;
import com.yc.nurse.BuildConfig;
import com.yc.nurse.MyApp;

public class BuildConfigUtils {
    /**
     * 判断编译的渠道
     */
    public static boolean isHuaWei() {
        return "huawei".equals(WalleChannelReader.getChannel(MyApp.context)) && isTime();
    }

    /**
     * 当前日期是否早于配置的时间
     */
    public static boolean isTime() {
        // Today becomes an eight-digit yyyyMMdd int, so numeric order matches calendar order and
        // the cutoff day itself already yields false.
        return DataUtils.StrToInt(DataUtils.timeToData(System.currentTimeMillis(), "yyyyMMdd")) < BuildConfig.time;
    }
}
