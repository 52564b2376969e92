// Stand-in for the AppsFlyer ad-attribution SDK: it logs each event.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String currencyCode;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Only logs here; the real SDK reports events to AppsFlyer.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", eventName + " currency=" + currencyCode + " " + eventValues);
    }
}
