/*
 * Turns incoming Firebase messages into system notifications. A notification payload gives a plain
 * notification that opens the main activity. A data payload whose "type" is Review, Confirmation
 * or Rejection gives an order notification that opens the deep-linking activity with the message's
 * hashes, order id and type as extras. Each kind has a fixed notification id, so a new one
 * replaces the last one of the same kind.
 */
package com.ixvolio.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixvolio.R;
import com.pedidosyawl.activities.DeepLinkingActivity;
import com.pedidosyawl.activities.PedidosYaActivity;

public class OleoFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The two payload checks are independent, so one message can post both notifications, with
        // ids 0 and 1.
        if (message.getNotification() != null) {
            this.showSimpleNotification(message.getNotification().getBody());
        }
        if (message.getData().size() > 0) {
            String type = message.getData().get("type");
            // Data messages with a missing, empty or unlisted type are dropped without a
            // notification.
            if (!TextUtils.isEmpty(type) && this.isSupportedType(type)) {
                this.showNotification(message.getData().get("userHash"), message.getData().get("rid"),
                        message.getData().get("alert"), message.getData().get("orderHash"), type);
            }
        }
    }

    /**
     * The match ignores case, so "confirmation" and "REVIEW" both pass.
     */
    private boolean isSupportedType(String type) {
        return "Review".equalsIgnoreCase(type) || "Confirmation".equalsIgnoreCase(type)
                || "Rejection".equalsIgnoreCase(type);
    }

    private void showNotification(String userHash, String rid, String alert, String orderHash, String type) {

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, DeepLinkingActivity.class);
        intent.putExtra("push_received", true);
        if (!TextUtils.isEmpty(userHash)) {
            intent.putExtra("user_hash", userHash);
        }
        if (!TextUtils.isEmpty(rid)) {
            // rid must parse as a long; a value such as "12a" throws NumberFormatException out of
            // onMessageReceived.
            intent.putExtra("push_order_id", Long.parseLong(rid));
        }
        if (!TextUtils.isEmpty(orderHash)) {
            intent.putExtra("order_hash", orderHash);
        }
        intent.putExtra("push_type", type);

        // With the fixed id 1, each order notification replaces the one before it.
        // FLAG_CANCEL_CURRENT cancels the earlier PendingIntent for the same request code, 0, so a
        // tap delivers the latest message's extras.
        int notificationId = 1;
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;

        PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, 0, intent, flags);

        NotificationCompat.Builder builder = this.buildNotification(type, alert);
        builder.setContentIntent(notifyPendingIntent);
        mNotificationManager.notify(notificationId, builder.build());
    }

    private NotificationCompat.Builder buildNotification(String type, String alert) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setLargeIcon(this.drawableToBitmap(
                                getResources().getDrawable(R.mipmap.launch_icon)))
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                        .setContentText(alert)
                        .setAutoCancel(true);
        // A device language of "pt" gets a separate small icon, and every other language gets the
        // default icon.
        if (getResources().getConfiguration().locale.getLanguage().equals("pt")) {
            builder.setSmallIcon(R.drawable.push_notification_icon_pt);
        } else {
            builder.setSmallIcon(R.drawable.push_notification_icon);
        }
        // The accent color and custom sound are applied only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(getResources().getColor(R.color.action_bar_background));
            // This comparison is case-sensitive, so a type accepted as "confirmation" by
            // isSupportedType gets no custom sound.
            if ("Confirmation".equals(type)) {
                builder.setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.confirmation_sound));
            }
        }
        return builder;
    }

    /**
     * Reuses a BitmapDrawable's own bitmap when it has one. Otherwise it draws the drawable into a
     * new ARGB_8888 bitmap of its intrinsic size, or of 1x1 when either dimension is zero or
     * negative.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap
            // will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Stretching the bounds to the whole canvas makes the drawable fill the bitmap, including
        // the 1x1 case.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Builds a plain notification for a notification payload. It uses the default notification
     * sound and the app name as title and ticker, and shows the full body as big text.
     */
    private void showSimpleNotification(String alert) {
        Intent intent = new Intent(this, PedidosYaActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP brings back an existing PedidosYaActivity instead of stacking a new one, and
        // FLAG_ONE_SHOT lets the PendingIntent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String appTicker = getResources().getString(R.string.app_name);
        Notification notification = new NotificationCompat.Builder(this)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.push_notification_icon)
                .setTicker(appTicker)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(appTicker)
                .setSound(defaultSoundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setContentText(alert)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each plain notification replace the previous one, without touching
        // the order notifications that use id 1.
        int notificationId = 0;
        notificationManager.notify(notificationId, notification);
    }
}
