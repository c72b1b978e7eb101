/*
 * Robolectric tests of a run on GameScreen, together with helpers that ResultTest also calls.
 * startRun skips the intro comic and taps Start. onPlayer and overlap place an actor so that the
 * next frame's collision check finds it. cloud adds a cloud the way a spawn would. spawned runs
 * frames until an envelope of an exact class appears that is not already being collected. The
 * tests cover the joystick, overlap thresholds for a crash and a pickup, scrolling and counting,
 * special envelopes, pause, and the comic on a first start.
 */
package ru.zallenia.samthepostman.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.zallenia.samthepostman.Actors.Cloud;
import ru.zallenia.samthepostman.Actors.Envelope;
import ru.zallenia.samthepostman.Actors.SpecialEnvelope;
import ru.zallenia.samthepostman.Actors.SuperEnvelope;
import ru.zallenia.samthepostman.GameHost;
import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.ui.Joystick;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
    /** Starts the game past its first start and taps Start: the run begins at once. */
    static GameScreen startRun(boolean account) {
        // With "firstStart" false, Start goes straight into the run. The last test shows that
        // otherwise a comic plays first.
        RuntimeEnvironment.getApplication().getSharedPreferences("SamPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("firstStart", false).commit();
        GameHost host = GameHost.startToMenu(account);
        GameScreen screen = host.game().gameScreen;
        host.tap(425, 825);
        assertSame(screen, host.game().getScreen());
        assertEquals(5f, screen.speed, 0f);
        // Eleven frames of 0.1 s give 1.1 s for the fly-in.
        host.frames(11, 0.1f); // the player flies in
        return screen;
    }

    /** Puts the actor on the player, so that the next frame finds them overlapping. */
    static void onPlayer(GameScreen screen, Actor actor) {
        // The actor is set ahead by one frame's scroll, which is the speed, or twice that for a
        // SpecialEnvelope. At speed 5 that is x + 5, or x + 10, and after the scroll it sits on
        // the player.
        actor.setPosition(screen.player.getX() + screen.speed * (actor instanceof SpecialEnvelope ? 2 : 1),
                screen.player.getY());
    }

    /** Puts a cloud on the player and runs frames until the result dialog is up. */
    static void crash(GameScreen screen) {
        onPlayer(screen, cloud(screen));
        // One frame of 0.1 s is enough to set gameOver. The 40 frames after it give 4 s for the
        // result dialog to come up.
        GameHost.current.frames(1, 0.1f);
        assertTrue(screen.gameOver);
        GameHost.current.frames(40, 0.1f);
    }

    /** A cloud as the run spawns it. */
    static Cloud cloud(GameScreen screen) {
        // A Cloud is taken from the pool and added both to the stage and to the letters list,
        // which the run checks for collisions.
        Cloud cloud = (Cloud) screen.letterPool.obtain();
        screen.stage.addActor(cloud);
        screen.letters.add(cloud);
        return cloud;
    }

    /** Runs frames until the run spawns an envelope of this kind that is not being collected. */
    static <T> T spawned(GameScreen screen, Class<T> type) {
        return spawned(screen, type, actor -> true);
    }

    static <T> T spawned(GameScreen screen, Class<T> type, Predicate<T> kind) {
        // The helper waits at most 200 frames of 0.5 s, 100 s of game time, before it fails.
        for (int i = 0; i < 200; i++) {
            for (Object actor : screen.envelopes) {
                // The class must match exactly, so a subclass instance is not returned. An
                // envelope with actions is already being collected, because a pickup gives it an
                // action.
                if (actor.getClass() == type && ((Actor) actor).getActions().size == 0
                        && kind.test(type.cast(actor))) {
                    return type.cast(actor);
                }
            }
            screen.letters.clear(); // clouds out of the way while waiting
            GameHost.current.frames(1, 0.5f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void joystickMovesAndTiltsThePlayer() {
        GameScreen screen = startRun(false);
        GameHost host = GameHost.current;
        float x = screen.player.getX();
        // The touch lands 100 right of the centre at (150, 150), and that one frame moves the
        // player 10.
        host.touch(MotionEvent.ACTION_DOWN, 250, 150); // 100 right of the joystick's centre
        assertEquals(x + 10, screen.player.getX(), 0.01f);
        host.touch(MotionEvent.ACTION_MOVE, 150, 250); // 100 up: the tilt stops at 50
        assertEquals(50f, screen.player.getRotation(), 0.01f);
        // y 120 is 30 below the centre, and the tilt is -30.
        host.touch(MotionEvent.ACTION_MOVE, 150, 120);
        assertEquals(-30f, screen.player.getRotation(), 0.01f);
        // x 300 is 150 right of the centre, but the knob and offsetX stop at 105.
        host.touch(MotionEvent.ACTION_MOVE, 300, 150); // the knob stops 105 from the centre
        assertEquals(105f, knob(screen).getX(), 0.01f);
        assertEquals(105f, screen.joystick.offsetX, 0.01f);
        // Three frames after release, both the tilt and the offset are back at 0.
        host.touch(MotionEvent.ACTION_UP, 150, 120);
        host.frames(3, 0.1f);
        assertEquals(0f, screen.player.getRotation(), 0.01f);
        assertEquals(0f, screen.joystick.offsetX, 0f);
    }

    private static Sprite knob(GameScreen screen) {
        try {
            // "knob" is a private field of Joystick, so the test reads it by reflection.
            Field knob = Joystick.class.getDeclaredField("knob");
            knob.setAccessible(true);
            return (Sprite) knob.get(screen.joystick);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts the actor over the player's right edge, overlapping it by the given width. */
    private static void overlap(GameScreen screen, Actor actor, float width) {
        // The actor is placed one frame's scroll to the right of the overlap it should have, so
        // after the next scroll it overlaps the player's right edge by exactly the given width.
        actor.setPosition(screen.player.getX() + screen.player.getWidth() - width + screen.speed,
                screen.player.getY());
        GameHost.current.frames(1, 0.01f);
    }

    @Test
    public void crashNeedsAFifthOfThePlayerOverlappedAndPickupATenth() {
        GameScreen screen = startRun(false);
        // The clouds are removed so that none ends the run while the test waits for an envelope.
        screen.letters.clear();
        Envelope envelope = spawned(screen, Envelope.class);
        overlap(screen, envelope, 24); // 24 x 80 is under 2000, a tenth of 200 x 100
        assertEquals(0, envelope.getActions().size);
        // 26 x 80 = 2080 passes 2000, so the envelope gets its pickup action.
        overlap(screen, envelope, 26);
        assertEquals(1, envelope.getActions().size);

        Cloud cloud = cloud(screen);
        overlap(screen, cloud, 38); // 38 x 100 is under 4000, a fifth
        assertFalse(screen.gameOver);
        // 42 x 100 = 4200 passes 4000 and ends the run.
        overlap(screen, cloud, 42);
        assertTrue(screen.gameOver);
    }

    @Test
    public void cloudsAndEnvelopesSpawnScrollAndCount() {
        GameScreen screen = startRun(false);
        GameHost host = GameHost.current;
        // The run has already spawned a cloud by the time startRun returns.
        assertFalse(screen.letters.isEmpty());
        Cloud cloud = (Cloud) screen.letters.first();
        float x = cloud.getX();
        host.frames(1, 0.01f);
        // A frame of only 0.01 s still moves the cloud by the full speed of 5, so the scroll is
        // per frame and does not depend on frame length.
        assertEquals(x - 5, cloud.getX(), 0.01f);

        Envelope envelope = spawned(screen, Envelope.class);
        x = envelope.getX();
        host.frames(1, 0.01f);
        assertEquals(x - 5, envelope.getX(), 0.01f);
        onPlayer(screen, envelope);
        // Twelve frames let the pickup finish: the count goes up and the envelope leaves the list.
        host.frames(12, 0.1f);
        assertEquals(1, screen.count);
        assertFalse(screen.envelopes.contains(envelope, true));

        SuperEnvelope superEnvelope = spawned(screen, SuperEnvelope.class);
        int count = screen.count;
        onPlayer(screen, superEnvelope);
        host.frames(12, 0.1f);
        // A SuperEnvelope counts 3.
        assertEquals(count + 3, screen.count);
    }

    @Test
    public void specialsLetThePlayerThroughCloudsOrTripleTheSpeed() {
        GameScreen screen = startRun(false);
        GameHost host = GameHost.current;
        // A special for which isGoodBad() is false triples the speed on the next frame, for
        // example 5 becomes 15.
        SpecialEnvelope bad = spawned(screen, SpecialEnvelope.class, special -> !special.isGoodBad());
        float speed = screen.speed;
        onPlayer(screen, bad);
        host.frames(1, 0.1f);
        assertEquals(speed * 3, screen.speed, 0.01f);
        // The pause button is at (57, 1017) and resume is at (972, 552).
        host.tap(57, 1017); // a pause on the way leaves the boost's end as it was
        host.frames(12, 0.1f); // the special has flown off the button's way
        host.tap(972, 552);
        // 3.1 s after resuming, the speed is back to its value before the boost.
        host.frames(31, 0.1f);
        assertEquals(speed, screen.speed, 0.01f);

        // A crash ends the boost with the run: the next run keeps its own speed.
        onPlayer(screen, spawned(screen, SpecialEnvelope.class, special -> !special.isGoodBad()));
        host.frames(1, 0.1f);
        onPlayer(screen, cloud(screen));
        host.frames(40, 0.016f); // at a phone's frame rate the crash slows to 0 within the boost
        host.frames(30, 0.1f);
        host.tap(610, 290 + screen.dialog.mainMenuButton.getHeight() / 2);
        host.frames(6, 0.1f);
        host.tap(425, 825); // Start
        host.frames(31, 0.1f);
        // After Main menu and Start, the new run begins at speed 5, not at a boosted speed.
        assertEquals(5f, screen.speed, 0f);

        // A special for which isGoodBad() is true sets hueActive on the player, and a cloud on the
        // player then does not end the run.
        SpecialEnvelope good = spawned(screen, SpecialEnvelope.class, SpecialEnvelope::isGoodBad);
        onPlayer(screen, good);
        host.frames(1, 0.1f);
        assertTrue(screen.player.hueActive);
        onPlayer(screen, cloud(screen));
        host.frames(1, 0.1f);
        assertFalse(screen.gameOver);
    }

    @Test
    public void pauseAndResume() {
        GameScreen screen = startRun(false);
        GameHost host = GameHost.current;
        host.frames(10, 0.1f);
        float speed = screen.speed;
        // While paused, the speed is 0 and the power-up leaves the stage.
        host.tap(57, 1017);
        host.frames(6, 0.1f);
        assertTrue(screen.paused);
        assertEquals(0f, screen.speed, 0f);
        assertFalse(screen.stage.getActors().contains(screen.powerUp, true));
        float x = screen.player.getX();
        // On resume, the speed and the power-up come back, the play button sits at x 20, and the
        // player has not moved during the pause.
        host.tap(972, 552);
        host.frames(6, 0.1f);
        assertFalse(screen.paused);
        assertEquals(speed, screen.speed, 0f);
        assertTrue(screen.stage.getActors().contains(screen.powerUp, true));
        assertEquals(20f, screen.playButton.getX(), 0.01f);
        assertEquals(x, screen.player.getX(), 0.01f);
    }

    @Test
    public void firstStartPlaysTheIntroComicThenTheRun() {
        // Here "firstStart" is not preset, so Start opens the ComixScreen. After 6 s it is still
        // showing, and after 8 s the run starts and "firstStart" is stored as false.
        GameHost host = GameHost.startToMenu();
        GameScreen screen = host.game().gameScreen;
        host.tap(425, 825);
        assertTrue(host.game().getScreen() instanceof ComixScreen);
        host.frames(60, 0.1f);
        assertTrue(host.game().getScreen() instanceof ComixScreen);
        host.frames(20, 0.1f);
        assertSame(screen, host.game().getScreen());
        assertEquals(5f, screen.speed, 0f);
        assertSame(screen.stage.getRoot(), screen.joystick.getParent());
        assertFalse(SamGame.Prefs.getBoolean("firstStart", true));
    }
}
