package com.solsaro.epcmobile.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Transformation of ImageLoader.loadTransformedImage. It leaves the bitmap as it is; the marks are
 * drawn by BitmapCircleDrawer once a part is chosen.
 */
public class SignBitmapTransformation extends BitmapTransformation {

    public SignBitmapTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public String getId() {
        return "com.solsaro.epcmobile.util.SignBitmapTransformation";
    }
}
