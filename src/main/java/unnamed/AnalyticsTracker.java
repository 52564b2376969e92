/*
 * Callback contract for one analytics backend; AnalyticsManager forwards only the two purchase
 * methods to its trackers.
 */
package unnamed;

import android.content.Context;

import com.pedidosyawl.model.Restaurant;
import com.pedidosyawl.model.Session;

public interface AnalyticsTracker {

    void onSessionEvent(Context context, Session session);

    void onAppEvent(Context context);

    void trackPurchase(Context context, Session session, Restaurant restaurant, Long orderId);

    void trackOrderPurchase(Context context, Session session, Restaurant restaurant, Long orderId);
}
