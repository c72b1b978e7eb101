/*
 * Android activity that hosts the libGDX game and serves its platform requests: leaderboard
 * submits and screens, sign-in, sign-out, the player name and Chartboost calls. onCreate builds
 * the Google API client kept in gameHelper.j and starts SamGame with this activity as both of its
 * service objects. onStart connects that client when gh.l is set, and onStop disconnects it. Every
 * leaderboard method checks isSignedIn first, and the screen-opening ones fall back to
 * showSignInError. Sign-in resolution results come back through onActivityResult, which updates
 * gameHelper's flags and the stored cancellation count.
 */
package ru.zallenia.samthepostman;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.google.a.a.a.a;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

import ru.zallenia.samthepostman.lifecycle.Callback;
import ru.zallenia.samthepostman.lifecycle.Dismissable;
import ru.zallenia.samthepostman.lifecycle.PlatformServices;

public class AndroidLauncher extends AndroidApplication implements Dismissable, PlatformServices {
    /**
     * Set in onCreate and read directly by the runnables and WaitForConnectionTask in this
     * package, hence package-private.
     */
    a gameHelper;

    /**
     * Starts sign-in on the UI thread.
     */
    private void showSignInError() {
        try {
            // runOnUiThread runs the runnable at once when already on the UI thread and queues it
            // otherwise; an exception while posting is logged and not rethrown.
            runOnUiThread(new SignInFailureRunnable(this));
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log in failed: " + e.getMessage() + ".");
        }
    }

    /**
     * Update leaderboard score for the current user.
     * @param score User score
     */
    @Override
    public final void setLevel(final int score) {
        // When the client is not connected the value is dropped; nothing is kept for a later
        // sign-in.
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.a(),
                    getString(R.string.leaderboard_envelopesForTheFlight), score);
        }
    }

    /**
     * Update leaderboard time for current user.
     * @param timeMillis - time in milliseconds
     */
    @Override
    public final void setTimeMillis(final long timeMillis) {
        // Same guard as setLevel; the millisecond value is submitted unchanged.
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.a(),
                    getString(R.string.leaderboard_theLongestFlight), timeMillis);
        }
    }

    /**
     * Authorize player.
     * @param callback This function will be called after authorization complete.
     */
    @Override
    public final void setCallback(final Callback callback) {
        try {
            // The runnable is posted first, then the task polls isSignedIn off the UI thread and
            // calls callback on the UI thread once it turns true.
            runOnUiThread(new ShowProgressRunnable(this));
            new WaitForConnectionTask(this, callback).execute(new Void[0]);
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log in failed: " + e.getMessage() + ".");
        }
    }

    /**
     * Update leaderboard score for current user.
     * @param result - result of the current game.
     */
    @Override
    public final void setScore(final int result) {
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.a(),
                    getString(R.string.leaderboard_totalBid), result);
        }
    }

    /**
     * Update leaderboard total flight time for current user.
     * @param bestTimeMillis - time in milliseconds.
     */
    @Override
    public final void setBestTimeMillis(final long bestTimeMillis) {
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.a(),
                    getString(R.string.leaderboard_theTotalTimeOfFlight), bestTimeMillis);
        }
    }

    /**
     * Chartboost calls for the "Default" location.
     */
    @Override
    public final void dismiss() {
        Chartboost.a("Default");
        Chartboost.b("Default");
    }

    /**
     * Log out player from the application.
     */
    @Override
    public final void signOut() {
        try {
            // Same posting and logging pattern as showSignInError; SignOutRunnable does the actual
            // sign-out.
            runOnUiThread(new SignOutRunnable(this));
        } catch (Exception e) {
            Gdx.app.log("MainActivity", "Log out failed: " + e.getMessage() + ".");
        }
    }

    /**
     * Open the longest flight leaderboard.
     */
    @Override
    public final void openLeaderboard() {
        if (isSignedIn()) {
            // Shows the leaderboard that setTimeMillis feeds; request code 1 is not 9001, so
            // onActivityResult only logs this screen's result and returns.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.a(),
                    getString(R.string.leaderboard_theLongestFlight)), 1);
        } else {
            showSignInError();
        }
    }

    /**
     * Open the total flight time leaderboard.
     */
    @Override
    public final void openAchievements() {
        if (isSignedIn()) {
            // Shows the leaderboard that setBestTimeMillis feeds.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.a(),
                    getString(R.string.leaderboard_theTotalTimeOfFlight)), 1);
        } else {
            showSignInError();
        }
    }

    /**
     * Open the envelopes for the flight leaderboard.
     */
    @Override
    public final void shareResult() {
        if (isSignedIn()) {
            // Shows the same leaderboard that setLevel submits to.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.a(),
                    getString(R.string.leaderboard_envelopesForTheFlight)), 1);
        } else {
            showSignInError();
        }
    }

    /**
     * Handles incoming intent results.
     * @param requestCode Request code
     * @param resultCode Result code
     * @param intent Intent which starts current activity.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        a gh = gameHelper;
        gh.b("onActivityResult: req="
                + (requestCode == 9001 ? "RC_RESOLVE" : String.valueOf(requestCode))
                + ", resp=" + com.google.a.a.a.e.a(resultCode));

        // Only 9001 results are handled; leaderboard screens started with code 1 end here.
        if (requestCode != 9001) {
            gh.b("onActivityResult: request code not meant for us. Ignoring.");
            return;
        }

        // gh.c is cleared for every 9001 result, before the gh.b check, so it resets even when the
        // result is then ignored.
        gh.c = false;

        // gh.b is set true in onStart just before connect() and cleared in onStop, signOut and the
        // cancel branch below; when it is false the result is dropped.
        if (!gh.b) {
            gh.b("onActivityResult: ignoring because we are not connecting.");
            return;
        }

        // RESULT_OK and 10001 take the same path through gh.c().
        if (resultCode == RESULT_OK) {
            gh.b("onAR: Resolution was RESULT_OK, so connecting current client again.");
            gh.c();
        } else if (resultCode == 10001) {
            gh.b("onAR: Resolution was RECONNECT_REQUIRED, so reconnecting.");
            gh.c();
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel clears gh.l, which onStart reads to decide on auto-connecting, and gh.b, so
            // the next onStart does not reconnect and a repeated result is ignored.
            gh.b("onAR: Got a cancellation result, so disconnecting.");
            gh.d = true;
            gh.l = false;
            gh.m = false;
            gh.o = null;
            gh.b = false;
            gh.j.disconnect();
            // gh.d() is called twice and only the second result is incremented: if it returns 2,
            // the log shows 2 --> 3 and 3 is saved.
            int prevCancels = gh.d();
            int cancels = gh.d() + 1;
            SharedPreferences.Editor editor = gh.f
                    .getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE).edit();
            editor.putInt("KEY_SIGN_IN_CANCELLATIONS", cancels);
            // commit writes synchronously; its boolean result is not checked.
            editor.commit();
            gh.b("onAR: # of cancellations "
                    + prevCancels + " --> " + cancels
                    + ", max " + gh.w);
            gh.a(false);
        } else {
            gh.b("onAR: responseCode=" + com.google.a.a.a.e.a(resultCode)
                    + ", so giving up.");
            // Any other result code is paired with gh.n.getErrorCode() and handed on; no reconnect
            // is attempted.
            gh.a(new com.google.a.a.a.d(gh.n.getErrorCode(), resultCode));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameHelper = new a(this);
        gameHelper.q = false;
        AndroidLauncherListener listener = new AndroidLauncherListener(this);

        a gh = gameHelper;
        // gh.a is set true at the end of this setup block, so running it a second time throws
        // IllegalStateException.
        if (gh.a) {
            a.c("GameHelper: you cannot call GameHelper.setup() more than once!");
            throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
        }
        gh.v = listener;
        gh.b("Setup: requested clients: " + gh.k);
        // A builder already placed in gh.g is reused; otherwise one is made with gh as both the
        // connection callbacks and the failure listener.
        if (gh.g == null) {
            if (gh.a) {
                a.c("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
                throw new IllegalStateException("GameHelper: you called GameHelper.createApiClientBuilder() after calling setup. You can only get a client builder BEFORE performing setup.");
            }
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(gh.e_3, gh, gh);
            // gh.k is a bitmask: with k = 3 the Games and Plus APIs and scopes are added and Drive
            // is not; with k = 9, Games and Drive.
            if ((gh.k & 1) != 0) {
                builder.addApi(Games.API, gh.h);
                builder.addScope(Games.SCOPE_GAMES);
            }
            if ((gh.k & 2) != 0) {
                builder.addApi(Plus.API);
                builder.addScope(Plus.SCOPE_PLUS_LOGIN);
            }
            if ((gh.k & 8) != 0) {
                builder.addScope(Drive.SCOPE_APPFOLDER);
                builder.addApi(Drive.API);
            }
            gh.g = builder;
        }
        // The builder is consumed: gh.g goes back to null and gh.a is set, so both guards above
        // trip on any later setup.
        gh.j = gh.g.build();
        gh.g = null;
        gh.a = true;

        // Chartboost is started before the game is initialized, with both ids read from string
        // resources.
        Chartboost.startWithAppId( this, getString( R.string.chartBoostId) , getString( R.string.appSignature) );
        Chartboost.a( this );

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // hands the game to the libGDX backend
        initialize(new SamGame(this, this), config);

        if (Build.VERSION.SDK_INT >= 14) {
            // hide navigation, sticky immersive
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        Chartboost.g( this );
    }

    @Override
    protected void onPause(){
        super.onPause();
        Chartboost.e( this );
    }

    @Override
    protected void onResume(){
        super.onResume();
        Chartboost.d( this );
        // Reapplied on every resume, with the same flags and API check as onCreate.
        if (Build.VERSION.SDK_INT >= 14) {
            // hide navigation, sticky immersive
            getWindow().getDecorView().setSystemUiVisibility(4098);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        a gh = gameHelper;
        // onStop sets gh.e_3 to null, so the activity and the application context are restored
        // here before any connect.
        gh.e_3 = this;
        gh.f = getApplicationContext();

        gh.b("onStart");
        gh.a("onStart");

        // signOut and a cancelled resolution clear gh.l; after that, onStart only posts the
        // delayed task below.
        if (gh.l) {
            if (gh.j.isConnected()) {
                // An existing connection is left as is and gh.b is not raised.
                Log.w("GameHelper", "GameHelper: client was already connected on onStart()");
            } else {
                gh.b("Connecting client.");
                // gh.b is raised before connect() so onActivityResult accepts a 9001 result during
                // this attempt.
                gh.b = true;
                gh.j.connect();
            }
        } else {
            gh.b("Not attempting to connect becase mConnectOnStart=false");
            gh.b("Instead, reporting a sign-in failure.");
            // The task gets gh rather than the activity and runs 1000 ms later through gh.r.
            gh.r.postDelayed(
                    new com.google.a.a.a.b(gh), 1000);
        }
        Chartboost.b( this );
    }

    @Override
    protected void onStop() {
        super.onStop();

        a gh = gameHelper;

        gh.b("onStop");
        gh.a("onStop");

        if (gh.j.isConnected()) {
            gh.b("Disconnecting client due to onStop");
            gh.j.disconnect();
        } else {
            gh.b("Client already disconnected when we got onStop.");
        }
        // These are cleared whether or not the client was connected, so a 9001 result after stop
        // is ignored and gh.e_3 stays null until the next onStart.
        gh.b = false;
        gh.c = false;
        gh.e_3 = null;
        Chartboost.f( this );
    }

    /**
     * Open the total bid leaderboard.
     */
    @Override
    public final void rateGame() {
        if (isSignedIn()) {
            // Shows the leaderboard that setScore feeds.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.a(),
                    getString(R.string.leaderboard_totalBid)), 1);
        } else {
            showSignInError();
        }
    }

    /**
     * Check user authorization.
     * @return Return true if the user is logged in.
     */
    @Override
    public final boolean isSignedIn() {
        a gh = gameHelper;
        // The null check gives false, rather than an exception, before onCreate has built the
        // client.
        return (gh.j != null && gh.j.isConnected());
    }

    /**
     * Getting the player name.
     * @return Player name
     */
    @Override
    public final String getPlayerName() {
        return Games.Players.getCurrentPlayer(gameHelper.a()).getDisplayName();
    }
}
