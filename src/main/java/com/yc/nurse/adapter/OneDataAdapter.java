/*
 * Binds article entries to list rows that show a title, a thumbnail, a VIP badge and a favourite
 * toggle. Favourite state is read from SpDataUtils on each bind, and a tap on the star toggles it
 * there. Position 0 is free: it has no badge and skips the login and VIP checks. Every other row
 * needs login first, then VIP. A failed check opens the login dialog or an upsell dialog that
 * leads to VipActivity.
 */
package com.yc.nurse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.CenterCropRoundCornerTransform;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.DeviceUtils;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.R;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.entity.ArticleEntity;
import com.yc.nurse.ui.VipActivity;
import com.yc.nurse.util.SpDataUtils;
import com.yc.nurse.util.VipUtils;

import java.util.List;

public class OneDataAdapter extends CommonRecyclerAdapter<ArticleEntity> {

    RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DeviceUtils.dip2px(5f)))
            .placeholder(R.drawable.zwt)
            .error(R.drawable.error_img)
            .dontAnimate();

    public OneDataAdapter(Context context, List<ArticleEntity> mlist) {
        super(context, mlist, R.layout.fragment_one_data_item);
    }

    @Override
    public void convert(RecyclerViewHolder helper, ArticleEntity item, int position) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_one_data_item_icon);
        TextView name = (TextView) helper.getView(R.id.tv_one_data_item_name);
        ImageView sc = (ImageView) helper.getView(R.id.iv_one_item_sc);
        ImageView vip = (ImageView) helper.getView(R.id.iv_one_data_item_vip);

        name.setText(item.title);

        // An empty icon clears the image instead of loading, so a recycled row does not keep the
        // previous item's thumbnail.
        if (!DataUtils.isEmpty(item.icon)) {
            Glide.with(mContext)
                    .load(item.icon)
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(icon);
        } else {
            icon.setImageDrawable(null);
        }
        // The star is set again on each bind from stored favourites, because the holder may have
        // shown a different item before.
        if (SpDataUtils.isSave(item)) {
            sc.setImageResource(R.drawable.shoucang_button_s);
        } else {
            sc.setImageResource(R.drawable.shoucang_button);
        }

        // Only the first row is free; positions 1 and above all show the VIP badge.
        if (position > 0) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }

        // The listener captures this bind's position and item. Checks run in order (login, then
        // VIP), and each one returns early so a gated row never changes the stored favourite.
        sc.setOnClickListener(v -> {
            if (position > 0 && !SPUtils.isLogin()) {
                new LoginDialog(mContext).myShow();
                return;
            }
            if (position > 0 && !VipUtils.isVip()) {
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.setOk("立即开通");
                dialog.setcancel("残忍拒绝");
                dialog.setDesc("开通VIP解锁所有功能，快去开通会员获取更多权限吧!");
                dialog.setBaseDialogListener(new BaseDialogListener() {
                    @Override
                    public void ok(Object data) {
                        mContext.startActivity(new Intent(mContext, VipActivity.class));
                    }
                });
                dialog.myShow();
                return;
            }

            if (SpDataUtils.isSave(item)) {
                SpDataUtils.remove(item);
                sc.setImageResource(R.drawable.shoucang_button);
            } else {
                SpDataUtils.add(item);
                sc.setImageResource(R.drawable.shoucang_button_s);
            }
            // Rebinds every row so all stars match the stored favourites after the change.
            notifyDataSetChanged();
        });

    }
}
