/*
 * Glide transformation that scales a bitmap to cover the target size, centres it, crops the
 * overflow and draws it with rounded corners of radius pixels into a new ARGB_8888 bitmap.
 */
package com.yc.basis.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CenterCropRoundCornerTransform extends BitmapTransformation {
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        // A target of zero or less, such as Glide's original-size marker, falls back to the source
        // size.
        int width = outWidth > 0 ? outWidth : source.getWidth();
        int height = outHeight > 0 ? outHeight : source.getHeight();
        // The larger ratio makes both sides cover the target: a 200x100 source into 100x100 gives
        // max(0.5, 1.0) = 1.0, then x shifts by (100 - 200) / 2 = -50, which crops 50 px on each
        // side.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2, (height - source.getHeight() * scale) / 2);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The round rect both paints the scaled image through the shader and clips it to the
        // corners.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }
}
