/*
 * Stand-in for Google Play services' ConnectionResult (no registry serves it): why a connection
 * failed. SIGN_IN_REQUIRED is resolved by letting the user add a Google account.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

public final class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return errorCode == SIGN_IN_REQUIRED;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_ADD_ACCOUNT)
                .putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {"com.google"}), requestCode);
    }
}
