package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * Stand-in for Glide's bitmap transformation: turns a decoded bitmap into the one shown. An out
 * size of 0 means the view has not been measured yet.
 */
public abstract class BitmapTransformation {

    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
