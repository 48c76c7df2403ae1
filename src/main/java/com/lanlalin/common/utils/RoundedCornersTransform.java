/*
 * Glide bitmap transformation that crops the centre of the source to the requested output aspect
 * ratio and draws it with rounded corners. transform sizes the crop, scales the corner radius to
 * the crop, and paints the source through a shader onto a pooled bitmap. It then squares off each
 * corner whose flag from setNeedCorner is false. Radius and flags are set on the instance before
 * Glide calls transform.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransform implements Transformation<Bitmap> {
    private BitmapPool mBitmapPool;
    private float radius;

    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    /**
     * All four flags start false, so without setNeedCorner every corner is squared again and no
     * rounding shows.
     */
    private boolean isRightBotoom;

    /**
     * The pool comes from the app-wide Glide instance. The radius is measured against the output
     * size and is rescaled to the crop in transform.
     */
    public RoundedCornersTransform(Context context, float radius) {
        mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setNeedCorner(boolean isLeftTop, boolean isRightTop, boolean isLeftBottom, boolean isRightBotoom) {
        this.isLeftTop = isLeftTop;
        this.isRightTop = isRightTop;
        this.isLeftBottom = isLeftBottom;
        this.isRightBotoom = isRightBotoom;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                 int outWidth, int outHeight) {
        // 原图
        Bitmap source = resource.get();
        Bitmap target;
        // 最终图宽
        int targetWidth;
        // 最终图高
        int targetHeight;
        // Example: a 1000x800 source with a 200x100 output keeps width 1000 and gets height 500,
        // which fits within 800, so the crop is 1000x500 and a radius of 10 becomes 10*500/100=50.
        // A 1000x400 source would give height 500, over 400, so the crop falls back to 800x400.
        if (outWidth > outHeight) {
            // 宽 > 高 按比例重新计算高度
            targetWidth = source.getWidth();
            targetHeight = (int) (source.getWidth() * (outHeight / (float) outWidth));

            // 如果计算高度大于原始高度
            if (targetHeight > source.getHeight()) {
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // 高 > 宽 按比例重新计算宽度
            targetHeight = source.getHeight();
            targetWidth = (int) (source.getHeight() * (outWidth / (float) outHeight));
            // 如果计算宽度度大于原始宽度
            if (targetWidth > source.getWidth()) {
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }
        } else {
            // 宽 = 高: a square of the shorter side
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        //根据原图圆角尺寸按比例计算
        float radius = this.radius * ((float) targetHeight / outHeight);
        // The pool may hand back a recycled bitmap of this size and config; a null result falls
        // back to a new allocation.
        target = mBitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        if (target == null) {
            target = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }
        // 将Bitmap作为画布
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // 平移图片使裁剪区域居中
        int x = (source.getWidth() - targetWidth) / 2;
        // Each offset is half the leftover on its axis. For the 1000x800 source cropped to
        // 1000x500, x is 0 and y is 150, so the shader shifts up 150 pixels and source rows 150 to
        // 649 are drawn.
        int y = (source.getHeight() - targetHeight) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);
        // 绘制圆角矩形
        RectF rect = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Each corner square uses the same shader paint, so it fills the rounded-off corner with
        // the image pixels beneath it and makes that corner square again.
        if (!isLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }

        if (!isRightTop) {
            canvas.drawRect((canvas.getWidth() - radius), 0,
                    canvas.getWidth(), radius, paint);
        }

        if (!isLeftBottom) {
            canvas.drawRect(0, (canvas.getHeight() - radius), radius,
                    canvas.getHeight(), paint);
        }

        if (!isRightBotoom) {
            canvas.drawRect((canvas.getWidth() - radius), (canvas.getHeight() - radius),
                    canvas.getWidth(), canvas.getHeight(), paint);
        }

        // The bitmap is wrapped with the pool so Glide can return it there when the resource is
        // released.
        return BitmapResource.obtain(target, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
