/*
 * Publishes the running Application statically from onCreate; getInstance returns null before that
 * has run.
 */
package com.pedidosyawl.activities;

import android.app.Application;

public class PedidosYa extends Application {

    private static PedidosYa instance;

    public static PedidosYa getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
