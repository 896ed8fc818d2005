/*
 * Phone-number login screen. It sends an SMS code, runs a 60-second countdown before the code can
 * be resent, and logs in with phone and code once the agreement box is ticked. initData builds the
 * agreement line as one string. Its 用户协议 and 隐私政策 parts are tinted clickable links handled by
 * BasisInfo.startXY and startZC, and a tap on the line itself toggles the stored agree flag. Both
 * network requests show a loading layer and remove it on success or error.
 */
package com.yc.nurse.ui;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.utils.DrawableUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;
import com.yc.nurse.R;

public class LoginActivity extends BasisBaseActivity {

    private CountDownTimer timer;
    private EditText phone, yzm;
    private TextView send, xy;
    /**
     * desc and desc2 must stay substrings of value, because initData finds their link ranges with
     * indexOf.
     */
    private String desc = "用户协议", desc2 = "隐私政策", value;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);

        phone = findViewById(R.id.et_login_phone);
        yzm = findViewById(R.id.et_login_yzm);
        send = findViewById(R.id.tv_login_send);
        xy = findViewById(R.id.tv_login_xy);

        // For example: 我已阅读并同意 + app name + 用户协议 + 与 + 隐私政策. The two link ranges are located
        // inside this text in initData.
        value = "我已阅读并同意" + getString(R.string.app_name) + desc + "与" + desc2;

        send.setOnClickListener(this);
        xy.setOnClickListener(this);
        findViewById(R.id.tv_login_dl).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // indexOf returns the first match; a -1 from a missing phrase would make the setSpan calls
        // below fail.
        int descStart = value.indexOf(desc);
        int desc2Start = value.indexOf(desc2);

        SpannableString spannableString = new SpannableString(value);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // xy stays disabled for 200 ms after the page opens; the same view's click
                // listener toggles the agree flag in baseClick.
                xy.setEnabled(false);
                BasisInfo.startXY();
                xy.postDelayed(() -> xy.setEnabled(true), 200);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the colour comes from the
                // ForegroundColorSpan added below.
                ds.setUnderlineText(false);
            }
        }, descStart, descStart + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                xy.setEnabled(false);
                BasisInfo.startZC();
                xy.postDelayed(() -> xy.setEnabled(true), 200);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, desc2Start, desc2Start + desc2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tints exactly the two link ranges, e.g. from descStart up to descStart + 4 for 用户协议.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), descStart, descStart + desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), desc2Start, desc2Start + desc2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        xy.setText(spannableString);
        // Transparent highlight so a tapped link leaves no coloured background.
        xy.setHighlightColor(getResources().getColor(R.color.color_00000000));
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        xy.setMovementMethod(LinkMovementMethod.getInstance());

        // Clears the stored agreement each time the screen opens; the tick icon is then chosen
        // from the stored value.
        SPUtils.setAgree(false);
        if (SPUtils.getAgree()) {
            DrawableUtil.drawableLeft(xy, R.drawable.login_y);
        } else {
            DrawableUtil.drawableLeft(xy, R.drawable.login_n);
        }
    }

    /**
     * Started only after the SMS request succeeds. It counts down 60 s in 1 s ticks, so the button
     * shows about 59S, then 58S and so on, stays disabled, and shows 获取 again at the end.
     */
    private void time() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                send.setEnabled(false);
                send.setText((millisUntilFinished / 1000) + "S");
            }

            @Override
            public void onFinish() {
                send.setEnabled(true);
                send.setText("获取");
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop updating views of a destroyed activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_send:
                // Only the length is checked: exactly 11 characters passes, while 10 or 12 are
                // rejected; the characters themselves are not checked.
                if (phone.getText().toString().length() != 11) {
                    Toaster.toast("请输入正确的手机号");
                    return;
                }
                showLoadLayout();
                // The countdown starts only on success, so a failed send leaves the button ready
                // for another try.
                HttpCommon.sms(phone.getText().toString(), new BaseHttpListener() {
                    @Override
                    public void success(Object data) {
                        time();
                        Toaster.toast("发送成功");
                        removeLoadLayout();
                    }

                    @Override
                    public void error(String result) {
                        removeLoadLayout();
                    }
                });

                break;
            case R.id.tv_login_dl:
                // Checks run in order (11-character phone, 6-character code, then agreement); the
                // first failure shows a toast and stops before any request.
                if (phone.getText().toString().length() != 11) {
                    Toaster.toast("请输入正确的手机号");
                    return;
                }
                if (yzm.getText().toString().length() != 6) {
                    Toaster.toast("请输入正确的验证码");
                    return;
                }
                if (!SPUtils.getAgree()) {
                    Toaster.toast("请先阅读和同意协议");
                    return;
                }

                showLoadLayout();
                HttpCommon.mobileLogin(phone.getText().toString(), yzm.getText().toString(), new BaseHttpListener() {
                    @Override
                    public void success(Object data) {
                        // On success the screen closes and returns to the one that opened it.
                        Toaster.toast("登录成功");
                        finish();
                        removeLoadLayout();
                    }

                    @Override
                    public void error(String result) {
                        removeLoadLayout();
                    }
                });
                break;
            case R.id.tv_login_xy:
                // Flips the stored agree flag and swaps the tick icon to match; the login button
                // reads this flag.
                if (SPUtils.getAgree()) {
                    DrawableUtil.drawableLeft(xy, R.drawable.login_n);
                    SPUtils.setAgree(false);
                } else {
                    DrawableUtil.drawableLeft(xy, R.drawable.login_y);
                    SPUtils.setAgree(true);
                }
                break;

        }
    }
}
