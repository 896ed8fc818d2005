/*
 * Holds one transformation and two resource ids, where an id of 0 shows nothing.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Stand-in for Glide's request options: the transformation, placeholder and error image.
 */
public class RequestOptions {
    public BitmapTransformation transformation;
    public int placeholderId;
    public int errorId;

    public static RequestOptions bitmapTransform(BitmapTransformation transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions dontAnimate() {
        return this;
    }
}
