package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's bitmap transformation. An out size of 0: the view is not measured yet.
 */
public abstract class BitmapTransformation {

    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
