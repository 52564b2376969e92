// Stand-in for the crash-report service's kit type.
package com.crashlytics.android;

import android.content.Context;

public interface Kit {

    void start(Context context);
}
