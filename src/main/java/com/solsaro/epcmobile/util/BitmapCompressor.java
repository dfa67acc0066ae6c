/*
 * Shrinks a bitmap's pixel dimensions by encoding it to lossless PNG bytes and decoding those
 * bytes again with a sample size. Sizes and byte counts are logged before and after.
 */
package com.solsaro.epcmobile.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solsaro.epcmobile.http.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

public class BitmapCompressor {
    public static Bitmap sampleBitmap(Bitmap bitmap, int samplingRate) {
        AppLogger.info("bitmap" + bitmap.getWidth() + " " + bitmap.getHeight());
        AppLogger.info("bitmap.getByteCount()" + bitmap.getByteCount());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A rate of 2 yields about half the width and half the height. For example, 1000x800
        // becomes 500x400, a quarter of the pixels. The platform treats any value of 1 or less as
        // 1.
        options.inSampleSize = samplingRate;
        // Decoding from encoded bytes is the step that lets inSampleSize apply; the options have
        // no effect on an existing Bitmap.
        InputStream inputStream = new ByteArrayInputStream(toPngBytes(bitmap));
        Bitmap bitmapSample = new SoftReference<Bitmap>(BitmapFactory.decodeStream(inputStream, null, options)).get();

        AppLogger.info("bitmap.getByteCount()" + bitmapSample.getByteCount());

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmapSample;
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        AppLogger.info("bitmap" + bitmap.getWidth() + " " + bitmap.getHeight());
        AppLogger.info("bitmap.getByteCount()" + bitmap.getByteCount());

        // The initial capacity is the bitmap's in-memory byte count; the stream still grows if the
        // encoded output is larger.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(bitmap.getByteCount());
        // PNG is lossless, so the platform ignores the quality argument of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }
}
