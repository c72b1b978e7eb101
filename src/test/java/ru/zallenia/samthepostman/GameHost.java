package ru.zallenia.samthepostman;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

/**
 * Runs AndroidLauncher as a phone would: Android starts the activity, then the test does what the
 * GL thread does (surface changed, then one frame at a time) and touches the view.
 */
public final class GameHost {
    /** The host of the game last started. */
    public static GameHost current;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    private final GL20 gl = GlStandIn.create();

    public GameHost() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(gl);
        graphics.onSurfaceChanged((GL10) gl, 1920, 1080);
        current = this;
    }

    /** Starts the game and runs frames until the splash has handed over to the game screen. */
    public static GameHost startToMenu() {
        return startToMenu(false);
    }

    /** The same, with or without a Google account on the device to sign in with. */
    public static GameHost startToMenu(boolean account) {
        if (account) {
            addAccount();
        }
        GameHost host = new GameHost();
        host.until(() -> host.game().getScreen() == host.game().gameScreen && host.game().gameScreen != null);
        host.frames(6, 0.1f);
        return host;
    }

    /** Puts the Google account "Sam" on the device. */
    public static void addAccount() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("Sam", "com.google"));
    }

    public SamGame game() {
        return (SamGame) activity.getApplicationListener();
    }

    /**
     * Runs frames of 0.1 s until the condition holds, giving work on other threads (asset
     * loading, the sign-in wait) real time too.
     */
    public void until(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            frames(1, 0.1f);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs frames of the given length in seconds. */
    public void frames(int count, float seconds) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
            graphics.onDrawFrame((GL10) gl);
        }
    }

    /** Touches the screen at stage coordinates (y up) and lifts, one frame each. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, Gdx.graphics.getHeight() - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frames(1, 0.016f);
    }
}
