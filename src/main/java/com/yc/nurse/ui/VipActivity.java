/*
 * Shows the membership plans in a grid, lets the user pick one, and sends the payment to WeChat or
 * Alipay through callbacks set on the base class's typeListener. initView binds the views and the
 * grid adapter, which reads the base class's selected index and payType flags on every redraw.
 * initData either asks the user to log in or shows the stored user's expiry and then refreshes it
 * from the server. A later login event re-reads the stored user the same way.
 */
package com.yc.nurse.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.basis.base.CommonAdapter;
import com.yc.basis.base.ViewHolder;
import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.entity.VipEntity;
import com.yc.basis.entity.WeChatPayEntity;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.response.HttpCommon;
import com.yc.basis.http.response.HttpVip;
import com.yc.basis.ui.BasisVipActivity;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;
import com.yc.nurse.R;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.pay.WeChatPay;
import com.yc.nurse.pay.ZFBPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BasisVipActivity {
    private GridView gv;
    private TextView vipName, time;
    private User user;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        // Each payment route hands off to its SDK helper and then clears the loading overlay.
        // error only clears it, so the overlay is removed in all three outcomes.
        typeListener = new HttpVip.PayTypeListener() {

            @Override
            public void weChat(WeChatPayEntity weChatPayEntity) {
                WeChatPay.pay(VipActivity.this, weChatPayEntity);
                removeLoadLayout();
            }

            @Override
            public void aliPay(String orderInfo) {
                ZFBPay.startAlipay(VipActivity.this, orderInfo);
                removeLoadLayout();
            }

            @Override
            public void error() {
                removeLoadLayout();
            }
        };
        vipName = findViewById(R.id.tv_vip_name);
        time = findViewById(R.id.tv_vip_time);
        zfbZf = findViewById(R.id.tv_vip_zfb);
        wxZf = findViewById(R.id.tv_vip_wx);
        wxZfLayout = findViewById(R.id.fl_vip_wx);
        zfbZfLayout = findViewById(R.id.fl_vip_zfb);
        gv = findViewById(R.id.gv_vip);
        adapter = new CommonAdapter<VipEntity>(this, mData, R.layout.activity_vip_item) {
            @Override
            public void convert(ViewHolder holder, VipEntity vipEntity, int position) {
                View ll_vip_item = holder.getView(R.id.ll_vip_item);
                TextView name = holder.getView(R.id.tv_vip_item_name);
                TextView zfb = holder.getView(R.id.tv_vip_item_zfb);
                TextView wx = holder.getView(R.id.tv_vip_item_wx);
                ImageView tj = holder.getView(R.id.iv_vip_tj);
                // Only the row at the base class's index is marked selected, so the highlight
                // follows whatever index holds when the grid is redrawn.
                ll_vip_item.setSelected(position == index);
                name.setText(vipEntity.name);
                zfb.setText(DataUtils.getYuan() + vipEntity.zfbMoney);
                wx.setText(DataUtils.getYuan() + vipEntity.wxMoney);
                // Each price line is hidden when its payment method is switched off in payType, so
                // a plan can show one price, both or neither.
                wx.setVisibility(payType.isWxPay ? View.VISIBLE : View.GONE);
                zfb.setVisibility(payType.isZfbPay ? View.VISIBLE : View.GONE);
                // The header label takes the name of the plan whose id matches the user's vipId.
                // It is set as a side effect of drawing rows, so it changes only when that row is
                // drawn, and it is skipped while the user is null, for example before login.
                if ((user != null) && !DataUtils.isEmpty(user.vipId)) {
                    if (user.vipId.equals(vipEntity.id)) {
                        vipName.setText(vipEntity.name);
                    }
                }
                tj.setVisibility(View.GONE);
            }
        };
        gv.setAdapter(adapter);
        // A tap passes the grid position to the base class's setIndex.
        gv.setOnItemClickListener((parent, view, position, id) -> setIndex(position));
    }

    @Override
    protected void initData() {
        // Base initialization runs before the login check.
        super.initData();
        if (!SPUtils.isLogin()) {
            new LoginDialog(this).myShow();
        } else {
            // The cached user is shown at once. After getUserInfo succeeds, the user is re-read
            // from SPUtils and the expiry text is redrawn, and a failed refresh leaves the cached
            // text in place.
            user = SPUtils.getUser();
            setTimeText(user, time);
            HttpCommon.getUserInfo(new BaseHttpListener() {
                @Override
                public void success(Object object) {
                    user = SPUtils.getUser();
                    setTimeText(user, time);
                }

                @Override
                public void error(String code) {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventEntity loginEventEntity) {
        // Only the flag "1" counts as success. Any other value, including null, shows the failure
        // toast and keeps the current user.
        if ("1".equals(loginEventEntity.flag)) {
            Toaster.toast("登录成功");
            user = SPUtils.getUser();
            setTimeText(user, time);
        } else {
            Toaster.toast("登录失败");
        }
    }

    @Override
    protected void login() {
        new LoginDialog(this).myShow();
    }

    @Override
    public void baseClick(View view) {

    }
}
