/*
 * Static helpers that write to the Android log under one fixed tag. Info messages appear only
 * while debug is true, and error messages are always written. Both take an optional printf-style
 * argument list, which format handles.
 */
package com.solsaro.epcmobile.http;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用日志对象
 */
public class AppLogger {


    /**
     * Off by default. While it is false, no info call writes anything.
     */
    public static boolean debug = false;

    private static String tag = null;
    private static SimpleDateFormat fileTimeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static Date date = new Date();

    public static void info(String msg) {
        if (msg!=null){
            if (debug){
                Log.i("PartsCatalog", msg);
            }
        }
    }


    public static void info(String format, Object... args) {
        String msg = format(format, args);
        if (format!=null){
            if (debug){
                Log.i("PartsCatalog", msg);
            }
        }
    }

    public static void error(String format, Object... args) {
        String msg = null;
        if (format!=null){
            msg = format(format, args);
            Log.e("PartsCatalog",msg);
        }
    }

    /**
     * With no arguments the text is returned unchanged, so a literal % in a plain message is not
     * parsed. With arguments, format("%s ms", 12) gives "12 ms".
     */
    private static String format(String format, Object... args) {
        return args.length != 0 ? String.format(format, args) : format;
    }
}
