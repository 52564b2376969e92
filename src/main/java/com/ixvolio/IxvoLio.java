/*
 * Extends PedidosYa so that MultiDex is installed while the base context is attached.
 */
package com.ixvolio;

import android.content.Context;

import com.pedidosyawl.activities.PedidosYa;

public class IxvoLio extends PedidosYa {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
