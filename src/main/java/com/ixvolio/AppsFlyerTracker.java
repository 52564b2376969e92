/*
 * Reports completed orders to AppsFlyer as a "Purchase" event with the cart total as revenue, plus
 * the restaurant name, restaurant id and order id. The constructor sets the currency for these
 * events, and session and app events send nothing.
 */
package com.ixvolio;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.pedidosyawl.model.Restaurant;
import com.pedidosyawl.model.Session;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;

public class AppsFlyerTracker implements AnalyticsTracker {

    public AppsFlyerTracker() {
        // The currency is set on the shared AppsFlyerLib singleton, so revenue from trackPurchase
        // is reported in it.
        AppsFlyerLib.getInstance().setCurrencyCode("ARS");
    }

    @Override
    public void onSessionEvent(Context context, Session session) {
    }

    @Override
    public void onAppEvent(Context context) {
    }

    @Override
    public void trackPurchase(Context context, Session session, Restaurant restaurant, Long orderId) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_revenue", session.getCart().getAmountTotal());
        eventValue.put("RESTAURANT_NAME", restaurant.getName());
        eventValue.put("RESTAURANT_ID", restaurant.getId());
        eventValue.put("ORDER_ID", orderId);
        AppsFlyerLib.getInstance().trackEvent(context, "Purchase", eventValue);
    }

    @Override
    public void trackOrderPurchase(Context context, Session session, Restaurant restaurant, Long orderId) {
        // Order purchases send exactly the same "Purchase" event as trackPurchase.
        trackPurchase(context, session, restaurant, orderId);
    }
}
