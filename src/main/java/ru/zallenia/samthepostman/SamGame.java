package ru.zallenia.samthepostman;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.Dismissable;
import ru.zallenia.samthepostman.lifecycle.PlatformServices;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;
import ru.zallenia.samthepostman.screens.ComixScreen;
import ru.zallenia.samthepostman.screens.GameScreen;
import ru.zallenia.samthepostman.screens.SplashScreen;

/**
 * Root game, built by AndroidLauncher with that activity as both platform and services.
 */
public final class SamGame extends Game {

    /**
     * Static so that other classes can read settings. It stays null until a() has run.
     */
    public static Preferences prefs;
    public ComixScreen loadingScreen;
    public com.badlogic.gdx.a.f batch;
    public GameScreen gameScreen;
    public I18NBundle bundle;
    public PlatformServices platform;
    public Dismissable services;

    private SplashScreen menuScreen;
    private ah spriteBatch;
    private com.badlogic.gdx.utils.c.c assetManager;

    public SamGame(final PlatformServices platform, final Dismissable services) {
        this.platform = platform;
        this.services = services;
    }

    /**
     * This constructor leaves platform and services null.
     */
    public SamGame() {
    }

    @Override
    public final void a() {
        float musicVolume;
        float soundVolume;
        boolean soundEnabled;
        boolean musicEnabled;

        assetManager = new com.badlogic.gdx.utils.c.a();
        spriteBatch = new ah();
        FileHandle baseFileHandle = Gdx.files.b("i18n/Sam");
        Locale locale = Locale.getDefault();

        try {
            // If no bundle can be made for the device locale, en_US is used instead. A failure in
            // that fallback propagates.
            bundle = I18NBundle.createBundle(baseFileHandle, locale);
        } catch (Exception e) {
            bundle = I18NBundle.createBundle(baseFileHandle, new Locale("en", "US"));
        }
        batch = new com.badlogic.gdx.a.f();
        prefs = Gdx.app.getPreferences("SamPrefs");
        // Each saved setting is copied into the static fields once, at startup.
        musicEnabled = prefs.d("musicOnOff");
        soundEnabled = prefs.d("soundFx");
        soundVolume = prefs.g("volume");
        musicVolume = prefs.g("musicLev");
        AudioSettings.musicEnabled = musicEnabled;
        AudioSettings.soundEnabled = soundEnabled;
        AudioSettings.soundVolume = soundVolume;
        AudioSettings.musicVolume = musicVolume;
        VibrationHelper.vibrationEnabled = prefs.d("vibro");
        menuScreen = new SplashScreen(this);
        setScreen(menuScreen);
    }

    @Override
    public final void b() {
        super.b();
    }

    @Override
    public final void c() {
        super.c();
        batch.dispose();
    }

    /**
     * Switches to gameScreen, which this class never assigns itself.
     */
    public final void d() {
        setScreen(gameScreen);
    }
}
