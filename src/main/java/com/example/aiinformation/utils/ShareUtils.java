/*
 * Reads and writes string, int and boolean values in one private preferences file named config,
 * opening it through the given context on every call.
 */
package com.example.aiinformation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装，所有数据存在同一个文件里。
 * putString 传 null 等于删除该键，之后读到的是默认值。
 */
public class ShareUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key as a type different from the one stored throws ClassCastException.
     */
    public static int getSInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
