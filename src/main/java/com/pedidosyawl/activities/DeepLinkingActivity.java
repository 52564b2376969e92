/*
 * Forwards a tapped push to PedidosYaActivity with every extra of the incoming intent, then
 * finishes so this activity never stays on screen.
 */
package com.pedidosyawl.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DeepLinkingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, PedidosYaActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
