// Stand-in for the analytics service's SDK (not served here): reportEvent only logs the event.
package com.yandex.metrica;

import android.util.Log;

import java.util.Map;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";

    private YandexMetrica() {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, eventName + " " + attributes);
    }
}
