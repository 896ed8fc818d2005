/*
 * Binds article entries into the same row layout as the main article list, but shows only the
 * title and a rounded thumbnail. The favourite star in that layout is hidden, so rows here have no
 * click actions.
 */
package com.yc.nurse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.basis.base.CommonRecyclerAdapter;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.utils.CenterCropRoundCornerTransform;
import com.yc.basis.utils.DeviceUtils;
import com.yc.nurse.R;
import com.yc.nurse.entity.ArticleEntity;

import java.util.List;

public class HistoryAdapter extends CommonRecyclerAdapter<ArticleEntity> {

    /**
     * Glide options are created once per adapter and reused for every row: centre-crop with 5dp
     * corners (converted to pixels), a placeholder while loading, an error image on failure, and
     * no crossfade animation.
     */
    RequestOptions options = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DeviceUtils.dip2px(5f)))
            .placeholder(R.drawable.zwt)
            .error(R.drawable.error_img)
            .dontAnimate();

    public HistoryAdapter(Context context, List<ArticleEntity> mlist) {
        super(context, mlist, R.layout.fragment_one_data_item);
    }

    @Override
    public void convert(RecyclerViewHolder helper, ArticleEntity item, int position) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_one_data_item_icon);
        TextView name = (TextView) helper.getView(R.id.tv_one_data_item_name);
        ImageView sc = (ImageView) helper.getView(R.id.iv_one_item_sc);

        // Hidden on every bind because the shared layout also carries the favourite button used by
        // the main list.
        sc.setVisibility(View.GONE);
        name.setText(item.title);
        Glide.with(mContext)
                .load(item.icon)
                .thumbnail(0.5f)
                .apply(options)
                .into(icon);

    }
}
