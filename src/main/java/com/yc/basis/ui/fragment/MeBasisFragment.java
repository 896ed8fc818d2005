/*
 * Base for the profile page: it inflates R.layout.fragment_me, wires the login, vip and vipKg
 * views to baseClick, and refreshes the display through the subclass's setUser and setVipText. The
 * login view toggles: with no token it asks the subclass to log in, otherwise it clears the token
 * and the user. vipKg flips the stored ad flag for members and opens the membership screen for
 * everyone else.
 */
package com.yc.basis.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.R;
import com.yc.basis.base.BaseFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.channel.WalleChannelReader;

public abstract class MeBasisFragment extends BaseFragment {
    protected ImageView userPhoto;
    protected TextView userName, login, vip;
    protected View vipKg;

    @Override
    protected int setLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        userPhoto = findViewById(R.id.userPhoto);
        userName = findViewById(R.id.userName);
        login = findViewById(R.id.login);
        vip = findViewById(R.id.vip);
        vipKg = findViewById(R.id.vipKg);
        login.setOnClickListener(this);
        vip.setOnClickListener(this);
        vipKg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so login or membership changes stored while the page was hidden
        // show up.
        setUser();
        setVipText();
    }

    protected abstract void setUser();

    protected abstract void setVipText();

    protected abstract void login();

    protected abstract void startVipActivity();

    protected void vivo() {
        // Only the exact channel vivo hides both entries; a null channel, when none is found,
        // keeps them visible.
        int visibility = "vivo".equals(WalleChannelReader.getChannel(getActivity())) ? View.GONE : View.VISIBLE;
        vip.setVisibility(visibility);
        vipKg.setVisibility(visibility);
    }

    @Override
    public void baseClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Here login is judged by the token, while SPUtils.isLogin uses the stored user;
                // logout clears both so they agree.
                if (DataUtils.isEmpty(SPUtils.getToken())) {
                    login();
                    return;
                }
                SPUtils.setToken("");
                // An empty stored user makes isLogin and isVip false before the views refresh.
                SPUtils.setUser(null);
                setUser();
                setVipText();
                break;
            case R.id.vipKg:
                if (SPUtils.isVip()) {
                    SPUtils.setAd(!SPUtils.getAd());
                    // The switch's selected state mirrors the newly stored flag.
                    vipKg.setSelected(SPUtils.getAd());
                } else {
                    startVipActivity();
                }
                break;
            case R.id.vip:
                startVipActivity();
                break;
        }
    }
}
