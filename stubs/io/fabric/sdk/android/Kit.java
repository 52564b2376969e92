// Stand-in for Fabric's kit type.
package io.fabric.sdk.android;

import android.content.Context;

public interface Kit {

    void start(Context context);
}
