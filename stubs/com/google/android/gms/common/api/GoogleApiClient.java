/*
 * Stand-in for Google Play services' GoogleApiClient (no registry serves it). Connecting signs
 * in with the device's Google account (AccountManager, type "com.google"); with none on the
 * device the connection fails with a result that needs the user to sign in.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;
        private final ConnectionCallbacks callbacks;
        private final OnConnectionFailedListener failureListener;

        public Builder(Context context, ConnectionCallbacks callbacks,
                       OnConnectionFailedListener failureListener) {
            this.context = context;
            this.callbacks = callbacks;
            this.failureListener = failureListener;
        }

        /**
         * Ignores the API and returns the builder unchanged, unlike Play services, whose builder
         * records each added API.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public Builder addApi(Api api, Object options) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener failureListener;
    /** The signed-in account; null when signed out. */
    public Account account;
    private volatile boolean connected;

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        callbacks = builder.callbacks;
        failureListener = builder.failureListener;
    }

    /**
     * Runs synchronously, calling onConnected or onConnectionFailed before it returns, unlike Play
     * services, whose connect returns at once and reports the result later on the main thread.
     */
    public void connect() {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
            return;
        }
        account = accounts[0];
        connected = true;
        callbacks.onConnected(null);
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
