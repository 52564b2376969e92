/*
 * Main screen that push taps and deep links end up opening.
 */
package com.pedidosyawl.activities;

import android.app.Activity;

public class PedidosYaActivity extends Activity {
}
