/*
 * Keeps single int, string and boolean settings in one private SharedPreferences file named after
 * the app's package, and looks that file up again through the given context on every call.
 */
package com.alnonex.princesslearntodraw.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's SharedPreferences.
 */
public class StoreUserData {

    private static SharedPreferences prefs(Context context) {
        // The file name comes from the package, not from the kind of context, so every context of
        // the app reaches the same file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void saveIntValue(Context context, String key, int value) {
        // apply() writes to disk in the background; a read made right after it already sees the
        // new value.
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
