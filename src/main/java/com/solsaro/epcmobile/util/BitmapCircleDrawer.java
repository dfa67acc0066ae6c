package com.solsaro.epcmobile.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class BitmapCircleDrawer {

    /**
     * Draws a red ellipse around the rectangle (x1, y1)-(x2, y2) and returns the marked bitmap.
     * The coordinates are for the full-size image, so they are divided by scale, the sampling
     * factor of src. A mutable src is drawn on in place; an immutable one (Bitmap.createBitmap of an
     * immutable bitmap returns the bitmap itself) is copied first, so it stays unmarked.
     */
    public static Bitmap drawScaledCircle(Bitmap src, float x1, float x2, float y1, float y2, int scale) {
        Bitmap result = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        new Canvas(result).drawOval(new RectF(x1 / scale, y1 / scale, x2 / scale, y2 / scale), paint);
        return result;
    }
}
