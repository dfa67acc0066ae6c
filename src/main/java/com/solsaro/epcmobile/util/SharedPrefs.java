/*
 * Reads, writes and removes entries in the private preferences file "CAR1000". The typed getter or
 * setter is chosen from the simple class name of the given value or default. Every write or
 * removal is committed synchronously before the method returns.
 */
package com.solsaro.epcmobile.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * 清除登录的信息
     */
    public static void clearLoginInfo(Context context) {
        // Each removal commits on its own, so clearing login info performs six separate disk
        // writes.
        removePref(context, "Token");
        removePref(context, "MchCode");
        removePref(context, "UserId");
        removePref(context, "UserName");
        removePref(context, "UserRole");
        removePref(context, "IdentifierCode");
    }

    /**
     * 删除首选项某个key
     */
    public static void removePref(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences("CAR1000", Context.MODE_PRIVATE).edit();
        editor.remove(key);
        // commit() writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

    /**
     * 往share中写数据
     */
    public static void putPref(Context context, String key, Object value) {
        // A null value throws NullPointerException. A type other than String, Integer, Boolean,
        // Float or Long stores nothing, but commit still runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences("CAR1000", Context.MODE_PRIVATE).edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    /**
     * 从Prefs中取数据
     */
    public static Object getPref(Context context, String key, Object defValue) {
        // The default value fixes the type read, so defValue must not be null. If the key holds
        // another type, SharedPreferences throws ClassCastException.
        String type = defValue.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("CAR1000", Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String) defValue);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defValue);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defValue);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defValue);
        }

        // Reached only for unsupported default types, even when the key exists.
        return null;
    }
}
