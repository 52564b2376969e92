// Stand-in for the Crashlytics NDK kit: this app has no native code for it to watch.
package com.crashlytics.android.ndk;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk implements Kit {

    /**
     * Empty here; the real kit catches native crashes.
     */
    @Override
    public void start(Context context) {
    }
}
