/*
 * Saves the push token to default shared preferences under PUSH_TOKEN; apply persists it
 * asynchronously, without reporting failure.
 */
package com.pedidosyawl.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppUtils {

    public static final String PUSH_TOKEN = "push_token";

    public static void savePushToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PUSH_TOKEN, token).apply();
    }
}
