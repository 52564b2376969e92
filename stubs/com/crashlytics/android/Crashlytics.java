// Stand-in for the Crashlytics crash-report kit: it logs uncaught exceptions.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics implements Kit {

    @Override
    public void start(Context context) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Only logs here; real Crashlytics stores and uploads crash reports.
            Log.e("Crashlytics", thread.getName(), throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
