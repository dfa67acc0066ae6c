/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters. Null or
 * empty input returns an empty string without hashing.
 */
package com.solsaro.epcmobile.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /*对字符串进行MD5加密，返回十六进制字符串*/
    public static String md5Hex(String text) {

        if (TextUtils.isEmpty(text)) {
            return "";
        }

        String md5Hex = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() with no argument encodes with the platform default charset, so the hash
            // of non-ASCII text depends on that setting.
            byte[] digest = md.digest(text.getBytes());
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString
                // gives "ff" and not a sign-extended int; single digits such as "a" get a leading
                // zero.
                String hexString = Integer.toHexString(b & 0xFF);
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                md5Hex += hexString;
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the trace is printed and the empty initial value is returned.
            e.printStackTrace();
        }


        return md5Hex;
    }
}
