/*
 * Loads a user photo into an ImageView, cropped to cover with 32 dp rounded corners, showing the
 * default user image while it loads and on error.
 */
package com.yc.basis.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yc.basis.R;

public class GlideUtil {

    public static void userPhoto(String url, ImageView view) {
        Glide.with(view.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(DeviceUtils.dip2px(32f)))
                        .placeholder(R.drawable.user_default)
                        .error(R.drawable.user_default))
                .into(view);
    }
}
