/*
 * After the base activity setup, registers an AppsFlyer tracker with the shared analytics manager
 * and starts Crashlytics, with native crash reporting, through Fabric.
 */
package com.ixvolio;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.pedidosyawl.activities.PedidosYaActivity;
import io.fabric.sdk.android.Fabric;

import unnamed.AnalyticsManager;

public class IxvoLioActivity extends PedidosYaActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsManager.getInstance().addTracker(new AppsFlyerTracker());
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
    }

}
