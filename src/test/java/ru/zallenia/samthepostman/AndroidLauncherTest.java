/*
 * Robolectric tests of AndroidLauncher's sign-in across the activity lifecycle. The first test
 * adds an account before the activity starts and expects a connection on start, a disconnect on
 * stop and a reconnect on the next start. The second test starts with no account, so each
 * openLeaderboard call starts an activity for result. The test answers that activity with three
 * results in turn: cancelled, an unrecognised code, then OK after an account is added. It checks
 * the helper's stored cancellation count and its fields as they stand.
 */
package ru.zallenia.samthepostman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The activity's lifecycle with the sign-in helper; the game itself is not drawn here. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    @Test
    public void connectsOnStartAndDisconnectsOnStop() {
        // The account is added before setup(), which takes the activity through create, start and
        // resume, so the first check already sees a connection.
        GameHost.addAccount();
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher activity = controller.get();
        assertTrue(activity.isSignedIn());
        assertEquals("Sam", activity.getPlayerName());
        // pause().stop() runs onPause and onStop, and the test name puts the disconnect at stop.
        controller.pause().stop();
        assertFalse(activity.isSignedIn());
        // Only start() runs here, with no new activity, so the reconnect has to come from start
        // alone.
        controller.start();
        assertTrue(activity.isSignedIn());
    }

    @Test
    public void signInResolutionResults() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        AndroidLauncher activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        assertFalse(activity.isSignedIn()); // no account on the device

        // Because the activity is signed out, this call starts an activity for result, and the
        // test replies to it through the shadow.
        activity.openLeaderboard();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Robolectric gives each test fresh preferences, so the count starts at 0 and one
        // cancellation reads 1.
        assertEquals(1, activity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", Context.MODE_PRIVATE)
                .getInt("KEY_SIGN_IN_CANCELLATIONS", 0));
        assertFalse(activity.gameHelper.l);
        controller.pause().stop().start();
        assertFalse(activity.gameHelper.b); // no connecting after a cancellation

        activity.openLeaderboard();
        // 10002 is sent as a result code that is neither RESULT_OK nor RESULT_CANCELED.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 10002, null);
        assertNotNull(activity.gameHelper.o); // gave up
        assertFalse(activity.isSignedIn());

        activity.openLeaderboard();
        // The account is added before RESULT_OK is delivered, so the connection tried after the
        // result can find it.
        GameHost.addAccount();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(activity.isSignedIn());
    }
}
