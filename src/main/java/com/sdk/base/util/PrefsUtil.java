package com.sdk.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsUtil {

    /**
     * Only String values are stored. Any other type commits an editor with no changes.
     */
    public static void putString(String s, Object obj, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (obj instanceof String)
            editor.putString(s, (String) obj);
        // commit writes synchronously and blocks until the preferences are saved.
        editor.commit();
    }

    public static String getString(String s, Context context, String s1) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(s, s1);
    }

}
