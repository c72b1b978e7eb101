/*
 * Robolectric tests that tap the main menu at fixed stage coordinates and check what changes.
 * These include the groups shown and their touchability, the saved preferences and the static
 * fields of AudioSettings and VibrationHelper, the sign-in button's look, the leaderboard intents,
 * and the rendered width of menu texts. The style helper turns a button's style back into the name
 * it has in the menu's skin, so the checks compare names. Each test starts from
 * GameHost.startToMenu with no account, and StartTest.menu finds the MenuScreen on the stage.
 */
package ru.zallenia.samthepostman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static ru.zallenia.samthepostman.SamGame.Prefs;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.zallenia.samthepostman.GameHost;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static String style(MenuScreen menu, SoundButton button) {
        // skin.find returns the name a style was registered under, such as "button_6".
        return menu.skin.find(button.getStyle());
    }

    @Test
    public void creditsResultsSettingsAndExit() {
        GameHost host = GameHost.startToMenu();
        MenuScreen menu = StartTest.menu(host.game());

        // The same spot at the top right opens the credits and closes them again. Twelve frames
        // let the fade finish.
        host.tap(1850, 1010); // credits
        host.frames(12, 0.1f);
        assertEquals(1f, menu.creditsGroup.getColor().a, 0.001f);
        assertEquals(Touchable.disabled, menu.mainGroup.getTouchable());
        assertEquals("button_6", style(menu, menu.playButton));
        host.tap(1850, 1010); // back from the credits
        host.frames(12, 0.1f);
        assertEquals(0f, menu.creditsGroup.getColor().a, 0.001f);
        assertEquals(Touchable.enabled, menu.mainGroup.getTouchable());

        // Results swaps the main group out for the rating group, and back sits at (70, 70).
        host.tap(575, 625); // results
        host.frames(8, 0.1f);
        assertSame(menu, menu.ratingGroup.getParent());
        assertFalse(menu.mainGroup.hasParent());
        host.tap(70, 70); // back
        host.frames(8, 0.1f);
        assertSame(menu, menu.mainGroup.getParent());
        assertFalse(menu.ratingGroup.hasParent());

        // On the main menu, the same (70, 70) spot opens the settings.
        host.tap(70, 70); // settings
        host.frames(8, 0.1f);
        assertSame(menu, menu.settingsGroup.getParent());
        assertFalse(menu.mainGroup.hasParent());
        host.tap(70, 70); // back from the settings
        host.frames(8, 0.1f);
        assertSame(menu, menu.mainGroup.getParent());
        assertFalse(menu.settingsGroup.hasParent());

        // Exit finishes the activity within one frame.
        host.tap(725, 425); // exit
        host.frames(1, 0.1f);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void settingsStoreAndApply() {
        GameHost host = GameHost.startToMenu();
        MenuScreen menu = StartTest.menu(host.game());
        host.tap(70, 70);
        host.frames(8, 0.1f);

        // The three toggles on row y 675 start off in fresh preferences. Each tap both changes the
        // static field and stores the preference at once.
        host.tap(375, 675);
        host.tap(575, 675);
        host.tap(775, 675);
        assertTrue(VibrationHelper.vibrationEnabled && Prefs.getBoolean("vibro"));
        assertTrue(AudioSettings.audioEnabled && Prefs.getBoolean("soundFx"));
        assertTrue(AudioSettings.musicEnabled && Prefs.getBoolean("musicOnOff"));
        // A second tap turns music off again.
        host.tap(775, 675);
        assertFalse(AudioSettings.musicEnabled || Prefs.getBoolean("musicOnOff"));

        // Pressing the slider changes the volume at once, but it is saved only on release, so
        // "volume" is still missing here.
        host.touch(MotionEvent.ACTION_DOWN, 570, 524);
        assertEquals(50f, AudioSettings.soundVolume, 0f);
        assertFalse(Prefs.contains("volume"));
        host.touch(MotionEvent.ACTION_UP, 570, 524);
        assertEquals(50f, Prefs.getFloat("volume"), 0f);
        host.touch(MotionEvent.ACTION_DOWN, 394, 424);
        assertEquals(0f, AudioSettings.musicVolume, 0f);
        host.touch(MotionEvent.ACTION_UP, 394, 424);
        // The default is -1 so that a missing key fails the check instead of reading as 0.
        assertEquals(0f, Prefs.getFloat("musicLev", -1f), 0f);

        // Tapping x 375 puts the joystick on the right, with its button at x 700. Tapping x 775
        // puts it on the left, with the button at x 300.
        host.tap(375, 275);
        host.frames(6, 0.1f);
        assertEquals("Joystick on the right", menu.joystickLabel.field.getText());
        assertEquals("right", Prefs.getString("joystickPosition"));
        assertEquals(700f, menu.joystickButton.getX(), 0.01f);
        host.tap(775, 275);
        host.frames(6, 0.1f);
        assertEquals("Joystick on the left", menu.joystickLabel.field.getText());
        assertEquals("left", Prefs.getString("joystickPosition"));
        assertEquals(300f, menu.joystickButton.getX(), 0.01f);
    }

    @Test
    public void signInShowsThePlayerAndSignOutTheSignedOutLook() {
        GameHost host = GameHost.startToMenu();
        MenuScreen menu = StartTest.menu(host.game());
        assertEquals("controller_notSigned", style(menu, menu.signInButton));

        GameHost.addAccount();
        // The sign-in finishes off the test thread, so until() runs frames with short sleeps until
        // the label shows the account name.
        host.tap(105, 1000);
        host.until(() -> menu.signInLabel.field.getText().equals("Sam"));
        assertEquals("controller_signed", style(menu, menu.signInButton));

        // A tap while signed in signs out at once, with no frames run in between.
        host.tap(105, 1000);
        assertFalse(host.activity.isSignedIn());
        assertEquals("Sign in", menu.signInLabel.field.getText());
        assertEquals("controller_notSigned", style(menu, menu.signInButton));
    }

    @Test
    public void leaderboardsOpenWhileSignedInAndBeginSignInWhileSignedOut() {
        GameHost host = GameHost.startToMenu();
        ShadowActivity activity = shadowOf(host.activity);
        host.tap(575, 625);
        host.frames(8, 0.1f);

        // Tapping a board while signed out starts the add-account screen with request code 9001,
        // not the board.
        host.tap(225, 825); // signed out, and no account on the device
        ShadowActivity.IntentForResult signIn = activity.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ADD_ACCOUNT, signIn.intent.getAction());
        assertEquals(9001, signIn.requestCode);
        GameHost.addAccount();
        // RESULT_OK, delivered after the account was added, signs the player in straight away.
        activity.receiveResult(signIn.intent, Activity.RESULT_OK, null);
        assertTrue(host.activity.isSignedIn());

        // The boards sit 200 apart, from y 825 down to 225, in the order of this array.
        String[] boards = {"theLongestFlight", "theTotalTimeOfFlight", "envelopesForTheFlight", "totalBid"};
        for (int i = 0; i < 4; i++) {
            host.tap(225, 825 - 200 * i);
            Intent board = activity.getNextStartedActivityForResult().intent;
            assertEquals(boards[i], board.getStringExtra("leaderboardId"));
        }
        // Each tap started exactly one activity, so none is left.
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void everyMenuTextFitsTheFixedFieldWidthOf600() {
        GameHost host = GameHost.startToMenu();
        MenuScreen menu = StartTest.menu(host.game());
        // The first 14 keys are measured in the joystick label's font. The last two, "volume" and
        // "music", are measured in the slider's value font.
        String[] keys = {"code", "anton", "design", "boris", "start", "results", "rating1", "rating2",
                "rating3", "rating4", "exit", "left", "right", "signIn", "volume", "music"};
        for (int i = 0; i < keys.length; i++) {
            BitmapFont font = i < 14 ? menu.joystickLabel.font : menu.volumeSlider.valueLabel.font;
            assertTrue(keys[i], new GlyphLayout(font, host.game().bundle.get(keys[i])).width <= 600);
        }
    }
}
