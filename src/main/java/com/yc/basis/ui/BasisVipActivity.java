/*
 * Loads the plan list into mData and shows only the pay buttons the server enables, then orders
 * the plan at index through the chosen channel. The screen listens for PayEntity on EventBus
 * between onCreate and onDestroy. initData uses the two pay layouts at once and the adapter when
 * the list arrives.
 */
package com.yc.basis.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.base.CommonAdapter;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Membership screen: the subclass's initView sets the views, the adapter and typeListener;
 * initData loads the plans and the pay channels. A paid order refreshes the screen.
 */
public abstract class BasisVipActivity extends BasisBaseActivity {
    protected HttpVip.PayTypeListener typeListener;
    protected TextView zfbZf, wxZf;
    protected View wxZfLayout, zfbZfLayout;
    protected CommonAdapter<VipEntity> adapter;
    /**
     * Filled in place, so an adapter built on this same list sees new plans after
     * notifyDataSetChanged.
     */
    protected List<VipEntity> mData = new ArrayList<>();
    /**
     * Position in mData of the plan to buy; pay orders mData.get(index).
     */
    protected int index;
    /**
     * Its flags are written by HttpVip.vipList before success runs here.
     */
    protected HttpVip.PayType payType = new HttpVip.PayType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts until onDestroy, so onPayEvent only fires between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Listeners are set again on each reload, and each one replaces the last.
        zfbZfLayout.setOnClickListener(v -> pay("zfb"));
        wxZfLayout.setOnClickListener(v -> pay("wx"));
        HttpVip.vipList(payType, new BaseHttpListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void success(Object object) {
                // Cleared first, so a reload after payment does not duplicate the plans.
                mData.clear();
                mData.addAll((Collection<VipEntity>) object);
                zfbZfLayout.setVisibility(payType.isZfbPay ? View.VISIBLE : View.GONE);
                wxZfLayout.setVisibility(payType.isWxPay ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String code) {
            }
        });
    }

    protected abstract void login();

    private void pay(String type) {
        // Without a stored user the subclass's login runs instead of an order; with no plans
        // loaded, nothing happens.
        if (!SPUtils.isLogin()) {
            login();
            return;
        }
        if (mData.isEmpty()) return;
        showLoadLayout();
        HttpVip.pay(mData.get(index).id, type, typeListener);
    }

    /**
     * Redraws every row after the selected plan changes.
     */
    protected void setIndex(int index) {
        this.index = index;
        adapter.notifyDataSetChanged();
    }

    protected void setTimeText(User user, TextView textView) {
        // isVip decides the text from the stored user, and user is read only when that is true, so
        // null is allowed for non-members.
        textView.setText(SPUtils.isVip() ? "到期时间:" + DataUtils.timeToData(user.time, "yyyy-MM-dd") : "会员未开通");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEntity payEntity) {
        // Any other PayEntity message is ignored; on a match, initData reloads both the plans and
        // the pay flags.
        if ("支付成功".equals(payEntity.msg)) {
            Toaster.toast(payEntity.msg);
            initData();
        }
    }
}
