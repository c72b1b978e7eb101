/*
 * Runs the menu and the play session on one Stage. Each frame, while speed is non-zero, render
 * advances the clock and the boost. It spawns pooled clouds and envelopes on timers, making every
 * fifth envelope a SuperEnvelope, and sends in two reused special envelopes on their own timers.
 * It slides everything left by speed and drops whatever leaves the screen. While the run lasts it
 * steers the player from the joystick, ends the run on enough cloud overlap, and animates
 * collected envelopes to the HUD. speed also serves as the run flag: showMenu and pause set it to
 * 0, which freezes the timed section, and the listeners in this package change these
 * package-private fields directly.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.Actors.Cloud;
import ru.zallenia.samthepostman.Actors.CloudPool;
import ru.zallenia.samthepostman.Actors.Envelope;
import ru.zallenia.samthepostman.Actors.EnvelopePool;
import ru.zallenia.samthepostman.Actors.ParallaxBackground;
import ru.zallenia.samthepostman.Actors.PlayerActor;
import ru.zallenia.samthepostman.Actors.SpecialEnvelope;
import ru.zallenia.samthepostman.Actors.SuperEnvelope;
import ru.zallenia.samthepostman.ui.Joystick;
import ru.zallenia.samthepostman.ui.MenuScreen;
import ru.zallenia.samthepostman.ui.ResultDialog;
import ru.zallenia.samthepostman.ui.SoundButton;
import ru.zallenia.samthepostman.ui.TextWidget;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.BezierMoveAction;
import ru.zallenia.samthepostman.lifecycle.Bounded;
import ru.zallenia.samthepostman.lifecycle.CollisionUtil;
import ru.zallenia.samthepostman.lifecycle.GameTimer;
import ru.zallenia.samthepostman.lifecycle.PulseActor;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;
import ru.zallenia.samthepostman.lifecycle.ZIndexComparator;

public final class GameScreen extends ScreenAdapter {

    // Game State
    public SamGame app;
    public Stage stage;
    PulseActor powerUp;
    boolean gameOver = false;
    /**
     * finalScore is fixed at the crash. count is shown in countLabel and multiplies the elapsed
     * seconds in finalScore; this class only resets it.
     */
    int finalScore, count = 0;
    private int envelopeCounter = 0;
    /**
     * Every superEvery-th timed envelope spawn is a new SuperEnvelope instead of a pooled one.
     */
    private int superEvery = 5;
    /**
     * Limit in degrees for the player's tilt, in both directions.
     */
    private int maxRotation = 50;
    /**
     * speed is in pixels per frame, subtracted straight from x, and drives score per second;
     * savedSpeed holds it across a pause.
     */
    float score = 0, speed = 5, savedSpeed = speed;
    public boolean paused = false;
    ResultDialog dialog;
    private ZIndexComparator tracker;

    // Textures and Sounds
    Music music;
    private Sound getSound, collisionSound;
    Image stopwatchIcon, envelopeIcon, specialIcon;
    GameTimer clock;
    Skin skin;
    SoundButton playButton;

    // Actor Pools
    public Array letters;
    CloudPool letterPool;
    Array envelopes;
    EnvelopePool envelopePool;
    private SpecialEnvelope specialGood, specialBad;
    PlayerActor player;

    // Others
    private Viewport viewport;
    private SpriteBatch camera;
    Joystick joystick;
    ParallaxBackground mailbag;
    TextWidget scoreLabel, countLabel, timeLabel;
    MenuScreen titleLabel;
    private TextWidget messageLabel;
    /**
     * A bad special envelope triples speed for 3 s, then speed returns to boostBaseSpeed.
     */
    private boolean boosted = false;
    private float boostTimer = 0;
    private float boostBaseSpeed;

    /**
     * Timer to get next letter
     */
    float spawnTimer = 0, spawnInterval = 2;
    /**
     * Every 15 s of running, speed rises by 1.5 and the cloud interval is recomputed.
     */
    private float speedTimer = 0;
    float envelopeTimer = 0, envelopeInterval = 10;
    /**
     * A good special envelope enters after more than 40 s, a bad one after more than 15 s.
     */
    private float specialTimer = 0, badTimer = 0;

    public GameScreen(SamGame app) {
        this.app = app;
        /*
         Creating one global stage
         all actors live there
        */
        viewport = new ScreenViewport();
        camera = new SpriteBatch();
        // With a ScreenViewport one world unit equals one screen pixel; camera is the SpriteBatch
        // the stage draws with.
        stage = new Stage(viewport, camera);
        powerUp = new PulseActor();
        dialog = new ResultDialog(this, "", "");
        tracker = new ZIndexComparator();
        music = app.batch.get("sound/blueska.mp3", Music.class);
        getSound = app.batch.get("sound/get.wav", Sound.class);
        collisionSound = app.batch.get("sound/collision.wav", Sound.class);
        TextureAtlas atlas = app.batch.get("sam.atlas", TextureAtlas.class);
        skin = app.batch.get("skin.json", Skin.class);
        playButton = new SoundButton(skin.get("button_14", ImageButtonStyle.class), app.batch.get("sound/click.ogg", Sound.class));
        // Shrunk for its corner spot; the pause toggle later grows it by 100 and shrinks it back
        // by 100.
        playButton.sizeBy(-75);
        playButton.setPosition(20, 980);
        playButton.addListener(new PlayToggleListener(this));
        clock = new GameTimer();
        stopwatchIcon = new Image(atlas.findRegion("stopwatch"));
        // Top-left origin, so scaling to 0.75 keeps the icon's top edge at y 1070.
        stopwatchIcon.setOrigin(0, stopwatchIcon.getHeight());
        stopwatchIcon.setScale(0.75f, 0.75f);
        stopwatchIcon.setPosition(175, 1070 - stopwatchIcon.getHeight());
        envelopeIcon = new Image(atlas.findRegion("envelope"));
        envelopeIcon.setScale(0.75f, 0.75f);
        envelopeIcon.setPosition(1520, 1000);
        specialIcon = new Image(atlas.findRegion("envelope1"));
        specialIcon.setPosition(1720, 1000);
        mailbag = new ParallaxBackground(this);
        mailbag.setScale(0.8f, 0.8f);
        letters = new Array();
        letterPool = new CloudPool(this);
        envelopes = new Array();
        envelopePool = new EnvelopePool(this);
        specialGood = new SpecialEnvelope(this, true);
        specialBad = new SpecialEnvelope(this, false);
        player = new PlayerActor(this);
        joystick = new Joystick(app);
        joystick.addListener(new PlayerTouchListener(this));
        countLabel = new TextWidget("0", 36);
        countLabel.setPosition(1620, 1000);
        countLabel.setColor(0.58f, 0, 0.32f, 1);
        scoreLabel = new TextWidget("0", 36);
        scoreLabel.setPosition(1820, 1000);
        scoreLabel.setColor(0.58f, 0, 0.32f, 1);
        timeLabel = new TextWidget(clock.toString(), 36);
        timeLabel.setPosition(260, 1000);
        timeLabel.setColor(0.58f, 0, 0.32f, 1);
        titleLabel = new MenuScreen(this);
        showMenu();
        messageLabel = new TextWidget(" ", 36);
        messageLabel.setPosition(960, 1000);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public final void show() {
    }

    @Override
    public final void render(float delta) {

        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // After a crash speed drops 0.5 per frame, 10 frames from 5, and is held at 0 so the timed
        // section stops.
        if (gameOver) {
            speed -= 0.5f;
            if (speed <= 0) speed = 0f;
        }

        if (speed != 0) {
            // Adds the frame time in milliseconds, so the clock stands still while speed is 0.
            clock.elapsed.setTime(clock.elapsed.getTime() + (long) Math.abs(1000 * delta));
            timeLabel.setText(clock.toString());

            if (boosted) {
                boostTimer += delta;
                // Boost time counts only while speed is non-zero, so a pause does not use up the 3
                // s.
                if (boostTimer >= 3) {
                    speed = boostBaseSpeed;
                    boosted = false;
                }
            }

            spawnTimer += delta;
            // One cloud per interval; the timer resets to 0, so any time past the interval is
            // dropped.
            if (spawnTimer >= spawnInterval) {
                Cloud cloud = (Cloud) letterPool.obtain();
                stage.addActor(cloud);
                letters.add(cloud);
                spawnTimer = 0;
            }

            speedTimer += delta;
            if (speedTimer >= 15) {
                speed += 1.5f;
                speedTimer = 0;
                // The interval is the reciprocal of powerUp.waveOffset with a floor of 0.2 s:
                // waveOffset 2 gives 0.5 s, and 10 gives 0.1, which becomes 0.2.
                spawnInterval = 1 / powerUp.waveOffset;
                if (spawnInterval <= 0.2f) spawnInterval = 0.2f;
            }

            // Moving letters and checking
            // is they going off screen
            for (int i = letters.size - 1; i >= 0; i--) {
                Cloud cloud = (Cloud) letters.get(i);
                cloud.setPosition(cloud.getX() - speed, cloud.getY());
                // A cloud leaves once its right edge passes x 0; it goes back to the pool and off
                // the stage.
                if (cloud.getX() < 0 - cloud.getWidth()) {
                    letters.removeIndex(i);
                    letterPool.free(cloud);
                    cloud.remove();
                }
            }

            envelopeTimer += delta;
            specialTimer += delta;
            badTimer += delta;

            if (envelopeTimer >= envelopeInterval) {
                envelopeCounter++;
                Envelope envelope;
                // With superEvery 5, spawns 1 to 4 come from the pool, the 5th is a SuperEnvelope,
                // and the counter starts over.
                if (envelopeCounter == superEvery) {
                    envelope = new SuperEnvelope(this);
                    envelopeCounter = 0;
                } else {
                    envelope = (Envelope) envelopePool.obtain();
                }
                stage.addActor(envelope);
                envelopes.add(envelope);
                envelopeTimer = 0;
            }

            if (specialTimer > 40) {
                specialTimer = 0;
                // Each special is a single reused instance, so reset comes before it is added to
                // the stage again.
                specialGood.reset();
                stage.addActor(specialGood);
                envelopes.add(specialGood);
            }

            if (badTimer > 15) {
                badTimer = 0;
                specialBad.reset();
                stage.addActor(specialBad);
                envelopes.add(specialBad);
            }

            for (int i = envelopes.size - 1; i >= 0; i--) {
                Actor envelope = (Actor) envelopes.get(i);
                // Matches by class name, so only classes whose name contains "Special" move at
                // double speed; SuperEnvelope does not.
                if (envelope.getClass().toString().contains("Special")) {
                    envelope.setPosition(envelope.getX() - speed * 2, envelope.getY());
                } else {
                    envelope.setPosition(envelope.getX() - speed, envelope.getY());
                }
                // Off-screen envelopes are freed to the envelope pool, the pool's clear is called,
                // and the actor leaves the stage.
                if (envelope.getX() < 0 - envelope.getWidth()) {
                    envelopes.removeIndex(i);
                    envelopePool.free((Bounded) envelope);
                    envelopePool.clear();
                    envelope.remove();
                }
            }
        }

        if (!gameOver) {
            // A tenth of the joystick offset per frame: an offset of 100 moves 10 pixels, and
            // setPosition keeps the player on screen.
            player.setPosition(player.getX() + joystick.offsetX / 10, player.getY() + joystick.offsetY / 10);
            // Tilting player sprite
            // on joystick changes
            if (joystick.offsetY > 0)
                player.setRotation(joystick.offsetY > maxRotation ? maxRotation : joystick.offsetY);
            if (joystick.offsetY < 0)
                player.setRotation(joystick.offsetY < -maxRotation ? -maxRotation : joystick.offsetY);

            // While the hue effect is on, clouds cannot hit the player.
            if (!player.hueActive)
                for (int i = 0; i < letters.size; i++) {
                    Cloud cloud = (Cloud) letters.get(i);
                    // The && order makes overlapRect read only after intersects has run; a crash
                    // needs overlap of at least a fifth of the player's unscaled area.
                    if (CollisionUtil.intersects(player, cloud) && CollisionUtil.overlapRect.area() >= player.getRectangle().area() / 5) {
                        VibrationHelper.vibrate(300);
                        gameOver = true;
                        AudioSettings.applySoundVolume(collisionSound);
                        // Whole seconds times count, plus score: 30500 ms gives 30, and with count
                        // 4 and score 120.4 that is 240.4, rounded to 240.
                        finalScore = Math.round(score + Math.round(clock.elapsed.getTime() / 1000L) * count);
                        joystick.setTouchable(Touchable.disabled);
                        // The stage fades out over 1 s, then ResultsRunnable runs.
                        stage.addAction(Actions.sequence(Actions.alpha(0, 1.0f, null), Actions.run(new ResultsRunnable(this))));
                        // A crash ends the boost too, so no new run inherits it, and is handled
                        // once even when two clouds hit in the same frame.
                        boosted = false;
                        break;
                    }
                }

            for (int i = 0; i < envelopes.size; i++) {
                Actor envelope = (Actor) envelopes.get(i);
                // An envelope that already has actions is still flying to the HUD, so it is not
                // picked up twice; pickup needs a tenth of the player's area.
                if (CollisionUtil.intersects(player, (Bounded) envelope) && envelope.getActions().size == 0
                        && CollisionUtil.overlapRect.area() >= player.getRectangle().area() / 10) {
                    VibrationHelper.vibrate(50);
                    AudioSettings.applySoundVolume(getSound);
                    if (envelope.getClass().toString().contains("Special")) {
                        // A special flies to (960, 504) while growing tenfold over 1 s, is
                        // removed, and is then scaled back to 1 at once so its next spawn starts
                        // at normal size.
                        envelope.addAction(Actions.sequence(Actions.parallel(new BezierMoveAction(960, 504, 1.0f), Actions.scaleTo(10f, 10f, 1.0f, null)),
                                Actions.run(new ActorRemover(this, envelope)),
                                Actions.scaleTo(1.0f, 1.0f, 0, null)));

                        if (((SpecialEnvelope) envelope).isGoodBad()) {
                            player.hueActive = true;
                        } else {
                            boostBaseSpeed = speed;
                            // For example, speed 8 becomes 24 and returns to 8 after the boost.
                            speed *= 3;
                            boosted = true;
                            boostTimer = 0;
                        }
                    } else {
                        ((Envelope) envelope).setShowFire(false);
                        // A regular envelope flies to the envelope icon at (1520, 1000) over 1 s,
                        // shrinking to 0.75 and spinning two full turns, then ActorRecycler runs.
                        BezierMoveAction bezier = new BezierMoveAction(1520, 1000, 1.0f);
                        ScaleToAction scaleTransition = Actions.scaleTo(0.75f, 0.75f, 1.0f, null);
                        RotateToAction rotation = Actions.rotateTo(720, 1.0f);
                        ParallelAction par = Actions.action(ParallelAction.class);
                        par.addAction(bezier);
                        par.addAction(scaleTransition);
                        par.addAction(rotation);
                        envelope.addAction(Actions.sequence(par, Actions.run(new ActorRecycler(this, envelope))));
                    }
                }
            }
        }
        // Score grows by speed per second: speed 5 for 2 s adds 10, and nothing is added while
        // speed is 0.
        score += speed * delta;
        scoreLabel.setText(Integer.toString(Math.round(score)));
        countLabel.setText(Integer.toString(count));
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        viewport.update(width, height);
    }

    public final void startGame() {
        gameOver = false;
        AudioSettings.playMusic(music);
        mailbag.boosted = true;
        mailbag.scrolling = false;
        // The player glides from its menu spot to (100, 540) and back to normal size.
        player.addAction(Actions.parallel(Actions.moveTo(100, 540, 1.0f), Actions.scaleTo(1.0f, 1.0f, 1.0f, null)));
        mailbag.addAction(Actions.scaleTo(1.0f, 1.0f, 1.0f, null));
        letters.clear();
        letterPool.clear();
        envelopes.clear();
        envelopePool.clear();
        count = 0;
        countLabel.setText(Integer.toString(count));
        score = 0;
        speed = 5;
        spawnTimer = 0;
        // A run starts with faster timers than the field defaults: one cloud per second and one
        // envelope every 5 s.
        spawnInterval = 1;
        clock.reset();
        envelopeTimer = 0;
        envelopeInterval = 5;
        joystick.setTouchable(Touchable.enabled);
        // The joystick goes in the bottom-left corner unless the stored preference says otherwise,
        // then bottom-right.
        if (SamGame.Prefs.getString("joystickPosition", "left").equals("left"))
            joystick.setPosition(0, 0);
        else
            joystick.setPosition(1920 - joystick.getWidth(), 0);

        stage.addActor(playButton);
        stage.addActor(joystick);
        stage.addActor(countLabel);
        stage.addActor(scoreLabel);
        stage.addActor(timeLabel);
        stage.addActor(stopwatchIcon);
        stage.addActor(envelopeIcon);
        stage.addActor(specialIcon);
        stage.addActor(player);
        stage.addActor(powerUp);

        speed = 5;

        // On the first launch the whole stage fades in; after that only the title fades out and
        // ZActorRemover runs.
        if (SamGame.Prefs.getBoolean("firstStart", true)) {
            stage.addAction(Actions.sequence(Actions.alpha(0, 0, null), Actions.alpha(1.0f, 0.5f, null)));
            SamGame.Prefs.putBoolean("firstStart", false);
            SamGame.Prefs.flush();
        } else
            titleLabel.addAction(Actions.sequence(Actions.alpha(0, 0.5f, null), Actions.run(new ZActorRemover(this))));
    }

    /**
     * speed 0 freezes the clock, spawning and scrolling until startGame; the player waits enlarged
     * at (1150, 670) over the menu.
     */
    public final void showMenu() {
        dialog.remove();
        player.setPosition(1150, 670);
        player.setScale(1.45f, 1.45f);
        mailbag.boosted = false;
        mailbag.scrolling = true;
        mailbag.setScale(0.8f, 0.8f);
        stage.addActor(mailbag);
        stage.addActor(player);
        speed = 0;
        stage.addActor(titleLabel);
        // The title is made fully visible at once, since startGame may have faded it out.
        titleLabel.addAction(Actions.alpha(1.0f, 0, null));
        stage.addAction(Actions.sequence(Actions.alpha(0, 0, null), Actions.alpha(1.0f, 0.5f, null)));
    }
}
