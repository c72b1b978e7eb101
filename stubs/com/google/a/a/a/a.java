/*
 * Stand-in for the sign-in helper (a GameHelper) that the launcher drives under these short
 * names; no registry serves it. It builds nothing itself: the launcher sets it up, and it is the
 * client's connection callbacks and failure listener. Signing in needs a Google account on the
 * device (see GoogleApiClient); no consent, key or result is faked.
 */
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public final class a implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /** Set up. */
    public boolean a;
    /** Connecting. */
    public boolean b;
    /** Waiting for the result of a sign-in resolution. */
    public boolean c;
    /** The user cancelled the sign-in. */
    public boolean d;
    public Activity e_3;
    public Context f;
    public GoogleApiClient.Builder g;
    public Games.GamesOptions h = new Games.GamesOptions();
    public GoogleApiClient j;
    /** Requested clients: 1 Games, 2 Plus, 8 Drive. */
    public int k = 3;
    /** Connect on start. */
    public boolean l = true;
    /** The sign-in was started by the user. */
    public boolean m;
    /** The last failed connection. */
    public ConnectionResult n;
    /** Why the sign-in gave up. */
    public d o;
    /** Show error dialogs. */
    public boolean q = true;
    public Handler r = new Handler(Looper.getMainLooper());
    public c v;
    /** Most sign-in cancellations before the helper stops asking. */
    public int w = 3;

    public a(Activity activity) {
        e_3 = activity;
        f = activity.getApplicationContext();
    }

    /** The client. */
    public GoogleApiClient a() {
        a("getApiClient");
        return j;
    }

    /** Debug log. */
    public void b(String message) {
        Log.d("GameHelper", message);
    }

    /** Fails unless set up. */
    public void a(String operation) {
        if (!a) {
            c("GameHelper error: operation attempted without setup: " + operation);
            throw new IllegalStateException("GameHelper: " + operation + " before setup");
        }
    }

    /** Error log. */
    public static void c(String message) {
        Log.e("GameHelper", "*** " + message);
    }

    /** Sign-in that the user started: connects, and resolves a failure that needs the user. */
    public void b() {
        b("beginUserInitiatedSignIn");
        d = false;
        l = true;
        if (j.isConnected()) {
            a(true);
            return;
        }
        m = true;
        b = true;
        j.connect();
    }

    /** Connects again. */
    public void c() {
        b("reconnectClient");
        b = true;
        j.connect();
    }

    /** Sign-in cancellations so far. */
    public int d() {
        return f.getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE)
                .getInt("KEY_SIGN_IN_CANCELLATIONS", 0);
    }

    /** Tells of the end of a sign-in attempt. */
    public void a(boolean success) {
        b("Notifying listener of sign-in " + (success ? "SUCCESS" : "FAILURE")
                + (o == null ? "" : ": " + o));
    }

    /** Gives up the sign-in for this reason. */
    public void a(d reason) {
        l = false;
        b = false;
        m = false;
        o = reason;
        b("giveUp: " + reason);
        a(false);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        b("onConnected");
        b = false;
        m = false;
        n = null;
        o = null;
        a(true);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        b("onConnectionFailed: error " + result.getErrorCode());
        n = result;
        if (!m) {
            // only a sign-in that the user started asks the user
            b = false;
            a(false);
        } else if (result.hasResolution()) {
            c = true;
            result.startResolutionForResult(e_3, 9001);
        } else {
            a(new d(result.getErrorCode(), 0));
        }
    }
}
