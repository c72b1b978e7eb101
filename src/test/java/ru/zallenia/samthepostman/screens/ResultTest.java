/*
 * Robolectric tests of what happens when a run ends in a crash. They seed the "SamPrefs"
 * preferences, start a run with RunTest.startRun and end it with RunTest.crash. They then check
 * the vibration, the records and totals saved through SamGame.Prefs, the values in the shared
 * Games.Leaderboards.best map, and the labels of the ResultDialog. The last test taps the dialog's
 * Main menu and Again buttons and counts the interstitials recorded in Chartboost.shown.
 */
package ru.zallenia.samthepostman.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zallenia.samthepostman.GameHost;
import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.ui.ResultDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    @Test
    public void crashStoresRecordsSubmitsScoresAndShowsResults() {
        // The preferences are written before the game starts so that SamGame.Prefs reads them:
        // vibration on, plus earlier totals of 100 envelopes and 60000 ms for the crash to add to.
        RuntimeEnvironment.getApplication().getSharedPreferences("SamPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("vibro", true).putInt("totalScore", 100).putLong("totalTime", 60000).commit();
        // The map is cleared so that every entry checked below comes from this test's run.
        Games.Leaderboards.best.clear();
        GameScreen screen = RunTest.startRun(true);
        // Twenty more frames of 0.1 s give the run 2 s of extra time before the crash.
        GameHost.current.frames(20, 0.1f);
        RunTest.crash(screen);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With "vibro" on, the crash vibrates for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        long time = screen.clock.elapsed.getTime();
        assertTrue(screen.finalScore > 0 && time > 0);
        // No records were stored before, so this run's score and time become the records. The
        // totals are sums, for example "totalScore" becomes 100 + finalScore.
        assertEquals(screen.finalScore, SamGame.Prefs.getInteger("envelopesRecord"));
        assertEquals(time, SamGame.Prefs.getLong("timeRecordLong"));
        assertEquals(screen.clock.toString(), SamGame.Prefs.getString("timeRecord"));
        assertEquals(100 + screen.finalScore, SamGame.Prefs.getInteger("totalScore"));
        assertEquals(60000 + time, SamGame.Prefs.getLong("totalTime"));
        assertEquals(Long.valueOf(screen.finalScore), Games.Leaderboards.best.get("envelopesForTheFlight"));
        assertEquals(Long.valueOf(time), Games.Leaderboards.best.get("theLongestFlight"));
        assertEquals(Long.valueOf(100 + screen.finalScore), Games.Leaderboards.best.get("totalBid"));
        assertEquals(Long.valueOf(60000 + time), Games.Leaderboards.best.get("theTotalTimeOfFlight"));

        ResultDialog dialog = screen.dialog;
        assertSame(screen.stage.getRoot(), dialog.getParent());
        assertEquals(Integer.toString(screen.finalScore), dialog.envelopesLabel.getText().toString());
        assertEquals(Integer.toString(screen.finalScore), dialog.envelopesRecordLabel.getText().toString());
        assertEquals(screen.clock.toString(), dialog.timeLabel.getText().toString());
        assertEquals(screen.clock.toString(), dialog.timeRecordLabel.getText().toString());
    }

    @Test
    public void recordsChangeOnlyWhenBeaten() {
        // The stored records are set far above what a short run reaches: 1000000 envelopes and
        // 3600000 ms, one hour.
        RuntimeEnvironment.getApplication().getSharedPreferences("SamPrefs", Context.MODE_PRIVATE).edit()
                .putInt("envelopesRecord", 1000000).putLong("timeRecordLong", 3600000).putString("timeRecord", "60:00")
                .commit();
        Games.Leaderboards.best.clear();
        GameScreen screen = RunTest.startRun(true);
        RunTest.crash(screen);
        assertEquals(1000000, SamGame.Prefs.getInteger("envelopesRecord"));
        assertEquals(3600000, SamGame.Prefs.getLong("timeRecordLong"));
        assertEquals("60:00", screen.dialog.timeRecordLabel.getText().toString());
        // The two record boards get no entry when a record is not beaten, yet "totalBid" is still
        // submitted here.
        assertFalse(Games.Leaderboards.best.containsKey("envelopesForTheFlight"));
        assertFalse(Games.Leaderboards.best.containsKey("theLongestFlight"));
        assertTrue(Games.Leaderboards.best.containsKey("totalBid"));
    }

    @Test
    public void mainMenuAgainAndTheInterstitial() {
        // The list of shown interstitials is cleared so the count starts at 0.
        Chartboost.shown.clear();
        GameScreen screen = RunTest.startRun(false);
        GameHost host = GameHost.current;
        RunTest.crash(screen);
        ResultDialog dialog = screen.dialog;
        // The tap aims at x 610 and at 290 plus half the button's height, its vertical middle if
        // its lower edge is at 290.
        host.tap(610, 290 + dialog.mainMenuButton.getHeight() / 2);
        assertEquals(1, Chartboost.shown.size());
        assertFalse(screen.stage.getActors().contains(dialog, true));
        host.frames(6, 0.1f);

        // Three more runs each go Start, crash, Again, crash, Main menu. Each loop advances the
        // main looper by about 11 s, about 33 s in all, which stays under the 60 s in the closing
        // comment.
        for (int run = 0; run < 3; run++) {
            // The Start button is at (425, 825), the same spot used by RunTest.startRun.
            host.tap(425, 825); // Start
            host.frames(11, 0.1f);
            RunTest.crash(screen);
            // Again, at x 1310, restarts the run on the same screen.
            host.tap(1310, 290 + dialog.againButton.getHeight() / 2);
            host.frames(6, 0.1f);
            // After Again, the flags and counters are reset in place, the joystick is back on the
            // stage root and the dialog is gone.
            assertFalse(screen.gameOver);
            assertEquals(0, screen.count);
            assertEquals(5f, screen.speed, 0f);
            assertSame(screen.stage.getRoot(), screen.joystick.getParent());
            assertFalse(screen.stage.getActors().contains(dialog, true));
            host.frames(3, 0.1f);
            RunTest.crash(screen);
            host.tap(610, 290 + dialog.mainMenuButton.getHeight() / 2);
            host.frames(6, 0.1f);
        }
        assertEquals(1, Chartboost.shown.size()); // not again before 60 s
    }
}
