/*
 * Stand-in, part of the sign-in helper: names of activity result codes, for its logs.
 */
package com.google.a.a.a;

import android.app.Activity;

public final class e {
    private e() {
    }

    public static String a(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            case 10001:
                return "RESULT_RECONNECT_REQUIRED";
            default:
                return String.valueOf(resultCode);
        }
    }
}
