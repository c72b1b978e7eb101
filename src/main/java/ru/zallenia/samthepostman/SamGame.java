/*
 * libGDX game that loads localized strings, copies saved audio and vibration settings into static
 * holders, and opens the splash screen. AndroidLauncher passes itself as both platform and
 * services. Screens get this instance and reach the AssetManager, bundle and static Prefs through
 * its fields, and dispose frees the AssetManager after the base class.
 */
package ru.zallenia.samthepostman;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Locale;

import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.Dismissable;
import ru.zallenia.samthepostman.lifecycle.PlatformServices;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;
import ru.zallenia.samthepostman.screens.ComixScreen;
import ru.zallenia.samthepostman.screens.GameScreen;
import ru.zallenia.samthepostman.screens.SplashScreen;

public final class SamGame extends Game {

    /**
     * Static so code without a SamGame reference can read settings; null until create runs.
     */
    public static Preferences Prefs;
    public ComixScreen loadingScreen;
    public AssetManager batch;
    public GameScreen gameScreen;
    public I18NBundle bundle;
    public PlatformServices platform;
    public Dismissable services;

    private SplashScreen menuScreen;
    private SpriteBatch spriteBatch;
    private Viewport viewport;

    public SamGame(final PlatformServices platform, final Dismissable services) {
        this.platform = platform;
        this.services = services;
    }

    /**
     * Leaves platform and services null.
     */
    public SamGame() {
    }

    @Override
    public final void create() {
        float musicVolume;
        float soundVolume;
        boolean soundEnabled;
        boolean musicEnabled;

        viewport = new ScreenViewport();
        spriteBatch = new SpriteBatch();
        FileHandle baseFileHandle = Gdx.files.internal("i18n/Sam");
        Locale locale = Locale.getDefault();

        try {
            // Any exception from loading with the default locale retries with en_US; a failure
            // there is not caught.
            bundle = I18NBundle.createBundle(baseFileHandle, locale);
        } catch (Exception e) {
            bundle = I18NBundle.createBundle(baseFileHandle, new Locale("en", "US"));
        }
        batch = new AssetManager();
        Prefs = Gdx.app.getPreferences("SamPrefs");
        // getBoolean and getFloat return false and 0 for absent keys, so on a first run music,
        // sound and vibration are off and both volumes are 0.
        musicEnabled = Prefs.getBoolean("musicOnOff");
        soundEnabled = Prefs.getBoolean("soundFx");
        soundVolume = Prefs.getFloat("volume");
        musicVolume = Prefs.getFloat("musicLev");
        AudioSettings.musicEnabled = musicEnabled;
        AudioSettings.audioEnabled = soundEnabled;
        AudioSettings.soundVolume = soundVolume;
        AudioSettings.musicVolume = musicVolume;
        VibrationHelper.vibrationEnabled = Prefs.getBoolean("vibro");
        menuScreen = new SplashScreen(this);
        setScreen(menuScreen);
    }

    @Override
    public final void render() {
        super.render();
    }

    @Override
    public final void dispose() {
        super.dispose();
        // super.dispose hides the current screen before the AssetManager is freed.
        batch.dispose();
    }

    public final void showGameScreen() {
        // Uses whatever gameScreen holds at call time; this method does not create it.
        setScreen(gameScreen);
    }
}
