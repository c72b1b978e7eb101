/*
 * Stand-in, part of the sign-in helper: why a sign-in gave up.
 */
package com.google.a.a.a;

public final class d {
    final int serviceErrorCode;
    final int activityResultCode;

    public d(int serviceErrorCode, int activityResultCode) {
        this.serviceErrorCode = serviceErrorCode;
        this.activityResultCode = activityResultCode;
    }

    @Override
    public String toString() {
        return "error " + serviceErrorCode + ", activity result " + e.a(activityResultCode);
    }
}
