/*
 * Process-wide singleton that fans each purchase event out to every registered AnalyticsTracker in
 * registration order. A tracker only receives events sent after it was added.
 */
package unnamed;

import android.content.Context;

import com.pedidosyawl.model.Restaurant;
import com.pedidosyawl.model.Session;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    /**
     * There is no duplicate check, so a tracker added twice receives every event twice.
     */
    private final List<AnalyticsTracker> trackers = new ArrayList<>();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void addTracker(AnalyticsTracker tracker) {
        trackers.add(tracker);
    }

    public void trackPurchase(Context context, Session session, Restaurant restaurant, Long orderId) {
        // An exception from one tracker ends the loop, so later trackers miss that event.
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackPurchase(context, session, restaurant, orderId);
        }
    }

    public void trackOrderPurchase(Context context, Session session, Restaurant restaurant, Long orderId) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackOrderPurchase(context, session, restaurant, orderId);
        }
    }
}
