package com.solsaro.epcmobile.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * Reads the Content of the ...bycompress replies: Base64 text of the gzip of UTF-8 JSON.
 */
public class ResponseDecoder {

    /**
     * Returns the JSON text, or null when the input is null or not in that form (Gson reads null
     * as no data). Never throws.
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] compressed = Base64.decode(encoded, Base64.DEFAULT);
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(compressed));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
