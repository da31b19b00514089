/*
 * Thin wrappers over the default SharedPreferences of the given Context.
 */
package com.sdk.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsUtil {

    /**
     * Only String values are stored; any other value still commits an empty edit, and commit
     * writes synchronously.
     */
    public static void putString(String key, Object value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof String)
            editor.putString(key, (String) value);
        editor.commit();
    }

    public static String getString(String key, Context context, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

}
