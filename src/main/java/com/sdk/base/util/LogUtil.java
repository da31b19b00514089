/*
 * Writes error messages to the Android log under one fixed tag.
 */
package com.sdk.base.util;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "SdkBase";

    public static void error(String message) {
        Log.e(TAG, message);
    }

}
