/*
 * Robolectric tests that start OleoFirebaseMessagingService with intent extras as a push, or
 * OleoFirebaseInstanceIDService as a token refresh. They then inspect the stored token, the
 * notification posted under a known id and its tap intent. Plain pushes post under id 0 and order
 * pushes under id 1. The last test replays a tap intent through DeepLinkingActivity.
 */
package com.ixvolio.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvolio.R;
import com.pedidosyawl.activities.DeepLinkingActivity;
import com.pedidosyawl.activities.PedidosYaActivity;
import com.pedidosyawl.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String ALERT = "On its way";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Extras are alternating key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
     * Returns null if nothing was posted under id.
     */
    private Notification receive(int id, String... extras) {
        Intent push = new Intent(app, OleoFirebaseMessagingService.class);
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        // startCommand runs delivery synchronously, so the notification is already posted on the
        // next line.
        Robolectric.buildService(OleoFirebaseMessagingService.class, push).create().startCommand(0, 1);
        return shadowOf(notifications).getNotification(id);
    }

    private Notification receiveOrder(String type) {
        return receive(1, "type", type, "alert", ALERT, "userHash", "u-1", "rid", "1234", "orderHash", "o-9");
    }

    @Test
    public void tokenRefreshStoresTheToken() {
        Robolectric.buildService(OleoFirebaseInstanceIDService.class).create().startCommand(0, 1);

        // The service must store exactly the token the FirebaseInstanceId singleton returns, under
        // AppUtils.PUSH_TOKEN.
        assertEquals(FirebaseInstanceId.getInstance().getToken(),
                PreferenceManager.getDefaultSharedPreferences(app).getString(AppUtils.PUSH_TOKEN, null));
    }

    @Test
    public void plainPushOpensTheMainScreen() {
        // A notification body makes this a plain push: its text comes from the body, its title is
        // app_name, and a tap opens PedidosYaActivity without going through DeepLinkingActivity.
        Notification notification = receive(0, RemoteMessage.NOTIFICATION_BODY, "Hello");

        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(PedidosYaActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void confirmationPushLinksToTheOrder() {
        Notification notification = receiveOrder("Confirmation");

        assertEquals(ALERT, notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ALERT, notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals("android.resource://com.ixvolio/" + R.raw.confirmation_sound, notification.sound.toString());
        assertEquals(R.drawable.push_notification_icon, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeepLinkingActivity.class.getName(), tap.getComponent().getClassName());
        // Data keys are renamed on the tap intent: userHash becomes user_hash, orderHash becomes
        // order_hash and type becomes push_type, while rid 1234 becomes the long push_order_id.
        assertTrue(tap.getBooleanExtra("push_received", false));
        assertEquals("u-1", tap.getStringExtra("user_hash"));
        assertEquals(1234L, tap.getLongExtra("push_order_id", 0));
        assertEquals("o-9", tap.getStringExtra("order_hash"));
        assertEquals("Confirmation", tap.getStringExtra("push_type"));
    }

    @Test
    public void orderPushTypeRules() {
        // Type matching is case-sensitive, so lowercase rejection and confirmation still post but
        // with no sound.
        assertNull(receiveOrder("rejection").sound);
        assertNull(receiveOrder("confirmation").sound);
        // Clearing first makes the null results below mean that Shipped and an empty type post
        // nothing, not that a leftover id 1 notification was found.
        notifications.cancelAll();
        assertNull(receiveOrder("Shipped"));
        assertNull(receiveOrder(""));
        // With SDK 19 and the pt qualifier, a Review push uses the pt small icon.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        RuntimeEnvironment.setQualifiers("pt");
        assertEquals(R.drawable.push_notification_icon_pt, receiveOrder("Review").getSmallIcon().getResId());
    }

    @Test
    public void deepLinkOpensTheMainScreenWithThePush() {
        Intent tap = shadowOf(receiveOrder("Review").contentIntent).getSavedIntent();
        // DeepLinkingActivity should copy the tap extras into the PedidosYaActivity launch and
        // finish itself.
        DeepLinkingActivity deepLink = Robolectric.buildActivity(DeepLinkingActivity.class, tap).setup().get();

        Intent opened = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(PedidosYaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1234L, opened.getLongExtra("push_order_id", 0));
        assertTrue(deepLink.isFinishing());
    }
}
