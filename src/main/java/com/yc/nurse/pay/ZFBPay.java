/*
 * Runs an Alipay payment and reports the result through EventBus. startAlipay stores the activity
 * and order string in static fields, then starts a worker thread, because payV2 blocks until the
 * payment ends. The worker sends the result map to a Handler. Status 9000 becomes a success
 * PayEntity; any other status becomes a failure toast plus a failure PayEntity. The fields are
 * shared statics, so a second call before the first thread reads them replaces the order.
 */
package com.yc.nurse.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.utils.MyLog;
import com.yc.basis.utils.Toaster;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZFBPay {

    private static final int SDK_PAY_FLAG = 1001;
    private static Activity myActivity;
    private static String orderInfo="";
    private static Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
// 构造PayTask 对象
            PayTask alipay = new PayTask(myActivity);
// 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            MyLog.e("result  " + result.toString());
            // The result goes through the Handler so the toast and EventBus posts run on the
            // handler's thread rather than the worker.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Handler() binds to the Looper of the thread that first initializes this class, so
     * handleMessage runs on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(new PayEntity("支付成功"));
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toaster.toast("支付失败");
                        EventBus.getDefault().post(new PayEntity("支付失败"));
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Both static fields are set before the thread starts because the worker reads them only when
     * it runs.
     */
    public static void startAlipay(Activity activity, String order) {
        myActivity=activity;
        orderInfo = order;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
