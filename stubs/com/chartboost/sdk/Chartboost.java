/*
 * Stand-in for the Chartboost ad service (no registry serves it). It shows no ad: it keeps the
 * locations cached and shown; the activity lifecycle calls do nothing.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Chartboost {
    public static final List<String> cached = new ArrayList<>();
    public static final List<String> shown = new ArrayList<>();

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String id, String signature) {
    }

    /** Caches an interstitial for the location. */
    public static void a(String location) {
        cached.add(location);
    }

    /** Shows the interstitial cached for the location. */
    public static void b(String location) {
        if (cached.remove(location)) {
            shown.add(location);
        }
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void f(Activity activity) {
    }

    public static void g(Activity activity) {
    }
}
