/*
 * Robolectric tests that launch IxvoLioActivity and check what application startup wired up. The
 * app must be the IxvoLio instance that PedidosYa.getInstance returns. Uncaught exceptions must
 * reach the Crashlytics log tag, and purchase events must reach the AppsFlyer log tag. Both checks
 * read ShadowLog, so they depend on those kits logging under exactly these tags.
 */
package com.ixvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pedidosyawl.activities.PedidosYa;
import com.pedidosyawl.model.Cart;
import com.pedidosyawl.model.Restaurant;
import com.pedidosyawl.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AnalyticsManager;

@RunWith(RobolectricTestRunner.class)
public class IxvoLioActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheAppAndOpensTheMainScreenWithTheCrashKit() {
        IxvoLioActivity activity = Robolectric.buildActivity(IxvoLioActivity.class).setup().get();

        assertTrue(app instanceof IxvoLio);
        assertSame(app, PedidosYa.getInstance());
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        Throwable crash = new IllegalStateException("crash");
        // Invokes the default handler directly so the test thread survives. It throws
        // NullPointerException if startup installed no handler, and the check below matches the
        // logged throwable by identity.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(log -> log.throwable == crash));
    }

    @Test
    public void purchasesReachAppsFlyer() {
        Robolectric.buildActivity(IxvoLioActivity.class).setup();
        Session session = new Session(new Cart(250.5));
        Restaurant restaurant = new Restaurant(7L, "Pizzeria");

        AnalyticsManager.getInstance().trackPurchase(app, session, restaurant, 41L);
        AnalyticsManager.getInstance().trackOrderPurchase(app, session, restaurant, 42L);

        String events = ShadowLog.getLogsForTag("AppsFlyer").toString();
        // Substring checks on the joined log: 250.5 is the cart total reported as revenue, and
        // both order ids must appear, one per call.
        for (String part : new String[] {"Purchase currency=ARS ", "af_revenue=250.5", "RESTAURANT_NAME=Pizzeria",
                "RESTAURANT_ID=7", "ORDER_ID=41", "ORDER_ID=42"}) {
            assertTrue(events, events.contains(part));
        }
    }
}
