package com.lanlalin.common.binding.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

/**
 * Image binding adapters shared by every module's layouts and binding classes.
 */
public class ImageViewBindingAdapters {

    /**
     * Loads url into the view with Glide; an empty url loads nothing.
     */
    @BindingAdapter("url")
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Shows url when it is non-empty (placeholderRes while it loads, errorRes when it fails),
     * else the local resource resId when it is non-zero. A radius above 0 rounds the corners,
     * and listener, when given, hears how the load went. No caller sets any of the flags: they
     * change nothing here.
     */
    @BindingAdapter(value = {"resId", "url", "placeholderRes", "errorRes", "flag1", "flag2", "flag3",
            "flag4", "radius", "listener"}, requireAll = false)
    public static void loadImage(ImageView imageView, int resId, String url, int placeholderRes, int errorRes,
                                 boolean flag1, boolean flag2, boolean flag3, boolean flag4,
                                 float radius, RequestListener<Drawable> listener) {
        loadImage(imageView, resId, url, placeholderRes, errorRes, flag1, flag2, flag3, flag4,
                radius, false, listener);
    }

    public static void loadImage(ImageView imageView, int resId, String url, int placeholderRes, int errorRes,
                                 boolean flag1, boolean flag2, boolean flag3, boolean flag4,
                                 float radius, boolean flag5, RequestListener<Drawable> listener) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url)
                .placeholder(placeholderRes).error(errorRes).listener(listener);
        if (radius > 0) {
            request = request.transform(new RoundedCorners((int) radius));
        }
        request.into(imageView);
    }

    /**
     * Starts the view animation animRes on the view; 0 stops any running animation instead.
     */
    @BindingAdapter("isStartAnimByXml")
    public static void isStartAnimByXml(ImageView imageView, int animRes) {
        if (animRes == 0) {
            imageView.clearAnimation();
            return;
        }
        imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), animRes));
    }
}
