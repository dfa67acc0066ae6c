/*
 * Wraps Glide image loads, all of which run asynchronously and deliver into a view or target. The
 * two view loaders share one icon as both placeholder and error image.
 */
package com.solsaro.epcmobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.car1fg000.epcmobile.R;

public class ImageLoader {
    public static void loadBitmap(Context context, String url, com.bumptech.glide.request.target.SimpleTarget<Bitmap> target) {
        // Decodes to a Bitmap and hands it to the caller's target, with no placeholder, error
        // image or cache options set.
        Glide.with(context).load(url).asBitmap().into(target);
    }

    public static void loadImage(String url, ImageView imageView) {
        // DiskCacheStrategy.ALL caches both the source data and the resized result. centerCrop
        // fills the view and cuts off what overflows.
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade(500).placeholder(R.mipmap.icon_blank_seak).centerCrop().error(R.mipmap.icon_blank_seak).into(imageView);
    }

    public static void loadTransformedImage(String url, ImageView imageView) {
        // Runs SignBitmapTransformation instead of centerCrop and keeps Glide's default disk
        // caching.
        Glide.with(imageView.getContext()).load(url).transform(new SignBitmapTransformation(imageView.getContext())).crossFade(500).placeholder(R.mipmap.icon_blank_seak).error(R.mipmap.icon_blank_seak).into(imageView);
    }
}
