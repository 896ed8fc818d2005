/*
 * Fills the profile page from stored session data. The avatar, name and login label depend on
 * whether a token exists, and the membership line shows an expiry date only for members with a
 * stored time. The login and VIP navigation methods are hooks that the base fragment calls.
 */
package com.yc.nurse.ui.fragment;

import android.content.Intent;
import android.text.util.Linkify;
import android.widget.TextView;

import com.yc.basis.entity.User;
import com.yc.basis.ui.fragment.MeBasisFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.R;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.ui.VipActivity;

public class MeFragment extends MeBasisFragment {

    @Override
    protected void setUser() {
        vivo();
        // An empty token counts as logged out, whatever user is stored.
        if (DataUtils.isEmpty(SPUtils.getToken())) {
            userPhoto.setImageResource(R.drawable.user_default);
            userName.setText("未登录");
            login.setText("登录");
        } else {
            User user = SPUtils.getUser();
            GlideUtil.userPhoto(user.photo, userPhoto);
            userName.setText(user.name);
            login.setText("退出登录");
        }
    }

    @Override
    protected void setVipText() {
        if (SPUtils.isVip()) {
            vipKg.setSelected(SPUtils.getAd());
            long time = SPUtils.getUser().time;
            // Values of 1000 or less are treated as no real expiry, so only the plain label
            // appears. For example, time 0 shows the label with no date.
            if (time > 1000) {
                vip.setText("会员中心    到期时间:" + DataUtils.timeToData(time, "yyyy-MM-dd"));
            } else {
                vip.setText("会员中心");
            }
        } else {
            vipKg.setSelected(false);
            vip.setText("会员中心");
        }
        // Link detection runs on each call, making URLs, emails and phone numbers in linkTv
        // clickable.
        TextView linkTv = findViewById(R.id.linkTv);
        Linkify.addLinks(linkTv, Linkify.ALL);
    }

    @Override
    protected void login() {
        // When the user is already logged in, this does nothing.
        if (!SPUtils.isLogin()) {
            new LoginDialog(getActivity()).myShow();
        }
    }

    @Override
    protected void startVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }

}
