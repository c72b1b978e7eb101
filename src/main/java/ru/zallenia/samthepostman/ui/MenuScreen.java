/*
 * Builds the whole menu as one scene2d Group. The constructor loads the atlas, skin and click
 * sound, assembles sub-groups for the main buttons, settings, ratings, sign-in and credits, and
 * gives each control its own listener class. Those listeners receive this screen and fade, swap,
 * enable or restyle its package-visible groups and widgets directly, so these fields are state
 * shared with them. Saved Prefs values seed the settings controls before their listeners are
 * attached. The settings group is not added here; it appears only when a listener task attaches it
 * in place of mainGroup.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

import java.util.Locale;

import ru.zallenia.samthepostman.screens.GameScreen;
import static ru.zallenia.samthepostman.SamGame.Prefs;

public final class MenuScreen extends Group {

    private GameScreen game;

    /**
     * Supplies every button style, and listeners read it again to restyle playButton,
     * settingsButton and signInButton at run time.
     */
    Skin skin;

    /**
     * mainGroup and settingsGroup are swapped in and out of this screen by the settings tasks,
     * while creditsGroup stays attached and is shown or hidden only by fading its alpha.
     */
    Group mainGroup;
    Group settingsGroup;
    Group ratingGroup;
    Group signInGroup;
    Group creditsGroup;

    SoundButton playButton;

    private NinePatch sliderBackground;
    /**
     * Each slider pushes its value into AudioSettings on every change, but writes it to Prefs only
     * when the touch is released.
     */
    SliderWithValue volumeSlider;
    SliderWithValue musicSlider;

    TextWidget joystickLabel;
    SoundButton joystickButton;
    SoundButton vibroButton;
    SoundButton soundFxButton;
    SoundButton musicButton;

    SoundButton settingsButton;

    SoundButton signInButton;
    TextWidget signInLabel;

    private TextureAtlas atlas;
    private Image samLogo;
    private Image postmanLogo;

    private TextWidget startLabel;
    private SoundButton startButton;

    private TextWidget resultsLabel;
    private SoundButton resultsButton;

    private SoundButton backButton;

    private TextWidget rating1Label;
    private SoundButton rating1Button;
    private TextWidget rating2Label;
    private SoundButton rating2Button;
    private TextWidget rating3Label;
    private SoundButton rating3Button;
    private TextWidget rating4Label;
    private SoundButton rating4Button;

    private TextWidget exitLabel;
    private SoundButton exitButton;

    /**
     * Final and assigned before any createButton call, because every SoundButton is built with
     * this one sound.
     */
    private final Sound clickSound;

    public MenuScreen(GameScreen game) {
        this.game = game;

        // All three assets are read from game.app.batch by path. skin and clickSound must be
        // assigned before the first createButton call, because createButton reads both.
        atlas = game.app.batch.get("sam.atlas", TextureAtlas.class);
        skin = game.app.batch.get("skin.json", Skin.class);
        clickSound = game.app.batch.get("sound/click.ogg", Sound.class);

        mainGroup = new Group();
        settingsGroup = new Group();
        ratingGroup = new Group();
        signInGroup = new Group();
        creditsGroup = new Group();

        Image logo = new Image(new Texture("logo.png"));
        logo.setScale(0.3f);
        logo.setPosition(150f, 800f);
        Image libgdxLogo = new Image(new Texture("libgdx.png"));
        libgdxLogo.setPosition(480f, 800f);
        TextWidget codeLabel = new TextWidget(game.app.bundle.get("code"), 54);
        codeLabel.setPosition(150f, 700f);
        codeLabel.setColor(0.58f, 0.30f, 0.32f, 1f);
        TextWidget coderNameLabel = new TextWidget(game.app.bundle.get("anton"), 54);
        coderNameLabel.setPosition(150f, 600f);
        coderNameLabel.setColor(0.58f, 0.00f, 0.32f, 1f);
        TextWidget designLabel = new TextWidget(game.app.bundle.get("design"), 54);
        designLabel.setPosition(150f, 500f);
        designLabel.setColor(0.58f, 0.30f, 0.32f, 1f);
        TextWidget designerNameLabel = new TextWidget(game.app.bundle.get("boris"), 54);
        designerNameLabel.setPosition(150f, 400f);
        designerNameLabel.setColor(0.58f, 0.00f, 0.32f, 1f);
        creditsGroup.addActor(logo);
        creditsGroup.addActor(libgdxLogo);
        creditsGroup.addActor(codeLabel);
        creditsGroup.addActor(coderNameLabel);
        creditsGroup.addActor(designLabel);
        creditsGroup.addActor(designerNameLabel);
        // A zero-duration alpha action hides the credits at once. The group stays attached and is
        // drawn last, and PlayToggleListener later fades it in.
        creditsGroup.addAction(Actions.alpha(0f, 0f, null));

        samLogo = new Image(atlas.findRegion(game.app.bundle.get("logoSam")));
        postmanLogo = new Image(atlas.findRegion(game.app.bundle.get("logoPostman")));
        // Only the locale country decides this layout. A country such as "US" puts samLogo at
        // (1000, 850) above postmanLogo at (1200, 500). "RU" swaps the two, placing postmanLogo on
        // top at (900, 850) and samLogo at (1300, 500).
        if (!Locale.getDefault().getCountry().toUpperCase().contains("RU")) {
            samLogo.setPosition(1000f, 850f);
            postmanLogo.setPosition(1200f, 500f);
        } else {
            postmanLogo.setPosition(900f, 850f);
            samLogo.setPosition(1300f, 500f);
        }

        // main group
        {
            playButton = createButton("button_12");
            // PlayToggleListener reads this name as the menu/credits state, so the name must start
            // equal to the style name "button_12".
            playButton.setName("button_12");
            // sizeBy shrinks the style's size by 50 in each dimension; backButton and
            // settingsButton get the same reduction.
            playButton.sizeBy(-50f, -50f);
            playButton.setPosition(1800, 960);
            playButton.addListener(new PlayToggleListener(this));

            startLabel = new TextWidget(game.app.bundle.get("start"), 54);
            startLabel.setPosition(520f, 850f);
            startLabel.setColor(0.58f, 0.00f, 0.32f, 1f);

            startButton = createButton("button_1");
            startButton.setPosition(350f, 800f);
            startButton.addListener(new FirstStartClickListener(this, game));

            resultsLabel = new TextWidget(game.app.bundle.get("results"), 54);
            resultsLabel.setPosition(670f, 650f);
            resultsLabel.setColor(0.58f, 0.00f, 0.32f, 1f);

            resultsButton = createButton("button_11");
            resultsButton.setPosition(500f, 600f);
            resultsButton.addListener(new ShowSecondPanelClickListener(this));

            backButton = createButton("button_6");
            backButton.setPosition(20f, 20f);
            backButton.sizeBy(-50f, -50f);
            backButton.addListener(new ShowFirstPanelClickListener(this));

            rating1Label = new TextWidget(game.app.bundle.get("rating1"), 54);
            rating1Label.setPosition(320f, 800f);
            rating1Label.setColor(0.58f, 0.00f, 0.32f, 1f);

            rating1Button = createButton("button_11");
            rating1Button.setPosition(150f, 750f);
            rating1Button.addListener(new ActionOneClickListener(this, game));

            rating2Label = new TextWidget(game.app.bundle.get("rating2"), 54);
            rating2Label.setPosition(320f, 600f);
            rating2Label.setColor(0.58f, 0.00f, 0.32f, 1f);

            rating2Button = createButton("button_11");
            rating2Button.setPosition(150f, 550f);
            rating2Button.addListener(new ActionTwoClickListener(this, game));

            rating3Label = new TextWidget(game.app.bundle.get("rating3"), 54);
            rating3Label.setPosition(320f, 400f);
            rating3Label.setColor(0.58f, 0.00f, 0.32f, 1f);

            rating3Button = createButton("button_11");
            rating3Button.setPosition(150f, 350f);
            rating3Button.addListener(new ActionThreeClickListener(this, game));

            rating4Label = new TextWidget(game.app.bundle.get("rating4"), 54);
            rating4Label.setPosition(320f, 200f);
            rating4Label.setColor(0.58f, 0.00f, 0.32f, 1f);

            rating4Button = createButton("button_11");
            rating4Button.setPosition(150f, 150f);
            rating4Button.addListener(new ActionFourClickListener(this, game));

            // The four rating rows and backButton go into ratingGroup, which this constructor does
            // not attach to the screen.
            ratingGroup.addActor(rating1Button);
            ratingGroup.addActor(rating2Button);
            ratingGroup.addActor(rating3Button);
            ratingGroup.addActor(rating4Button);
            ratingGroup.addActor(rating1Label);
            ratingGroup.addActor(rating2Label);
            ratingGroup.addActor(rating3Label);
            ratingGroup.addActor(rating4Label);
            ratingGroup.addActor(backButton);

            exitLabel = new TextWidget(game.app.bundle.get("exit"), 54);
            exitLabel.setPosition(830f, 450f);
            exitLabel.setColor(0.58f, 0.00f, 0.32f, 1f);

            exitButton = createButton("button_2");
            exitButton.setPosition(650f, 400f);
            exitButton.addListener(new ExitClickListener(this));

            mainGroup.addActor(startLabel);
            mainGroup.addActor(resultsLabel);
            mainGroup.addActor(exitLabel);
            mainGroup.addActor(startButton);
            mainGroup.addActor(resultsButton);
            mainGroup.addActor(exitButton);
            // Moving the group by -50 lowers every main-menu child, so each one draws 50 below the
            // value set above; for example, startButton draws at y 750.
            mainGroup.setPosition(0, -50f);
        }

        // Both sliders share one SliderStyle. The NinePatch keeps 15-pixel left and right borders
        // and 7-pixel top and bottom borders of the slider region unstretched.
        Slider.SliderStyle style = new Slider.SliderStyle();
        sliderBackground = new NinePatch(atlas.findRegion("slider"), 15, 15, 7, 7);
        style.knob = skin.getDrawable("knob");
        style.background = new NinePatchDrawable(sliderBackground);
        volumeSlider = new SliderWithValue(style);
        // The stored value is set before the listeners are added, so loading it fires neither
        // VolumeChangeListener nor a write to AudioSettings.
        volumeSlider.setValue(Prefs.getFloat("volume"));
        volumeSlider.setName(game.app.bundle.get("volume"));
        // Two listeners split the work: the change listener updates the live volume on every drag
        // step, and the release listener saves it once the touch ends.
        volumeSlider.addListener(new VolumeChangeListener(this));
        volumeSlider.addListener(new VolumeReleaseListener(this));
        volumeSlider.setPosition(370f, 500f);

        musicSlider = new SliderWithValue(style);
        musicSlider.setValue(Prefs.getFloat("musicLev"));
        musicSlider.setName(game.app.bundle.get("music"));
        musicSlider.addListener(new MusicVolumeChangeListener(this));
        musicSlider.addListener(new MusicVolumeReleaseListener(this));
        musicSlider.setPosition(370f, 400f);

        vibroButton = createButton("button_13");
        // Each toggle gets its saved checked state before its listener is attached, so restoring
        // the state does not trigger a write back to Prefs.
        vibroButton.setChecked(Prefs.getBoolean("vibro"));
        vibroButton.setPosition(300f, 600f);
        vibroButton.addListener(new VibroCheckListener(this));

        soundFxButton = createButton("button_7");
        soundFxButton.setChecked(Prefs.getBoolean("soundFx"));
        soundFxButton.setPosition(500f, 600f);
        soundFxButton.addListener(new SoundFxCheckListener(this));

        musicButton = createButton("button_10");
        musicButton.setChecked(Prefs.getBoolean("musicOnOff"));
        musicButton.setPosition(700f, 600f);
        musicButton.addListener(new MusicCheckListener(this));

        joystickButton = createButton("button_15");
        // The x position encodes the saved side: 300 for "left", 700 for any other value.
        // JoystickSideListener animates between these same two x values.
        joystickButton.setPosition(Prefs.getString("joystickPosition", "left").equals("left") ? 300f : 700f, 200f);
        // The saved side string also serves as the bundle key, so a stored "right" shows the text
        // under the key "right".
        String joystickText = game.app.bundle.get(Prefs.getString("joystickPosition", "left"));
        joystickLabel = new TextWidget(joystickText, 54);
        joystickLabel.setColor(0.58f, 0.00f, 0.32f, 1f);
        joystickLabel.setPosition(480f, 230f);
        joystickButton.addListener(new JoystickSideListener(this, game));

        settingsGroup.addActor(vibroButton);
        settingsGroup.addActor(soundFxButton);
        settingsGroup.addActor(musicButton);
        settingsGroup.addActor(volumeSlider);
        settingsGroup.addActor(musicSlider);
        settingsGroup.addActor(joystickLabel);
        settingsGroup.addActor(joystickButton);

        settingsButton = createButton("button_5");
        // SettingsToggleListener tests this name rather than the style, so the two must start out
        // matching as "button_5".
        settingsButton.setName("button_5");
        settingsButton.setPosition(20f, 20f);
        settingsButton.sizeBy(-50f, -50f);
        settingsButton.addListener(new SettingsToggleListener(this));
        // The button starts in the not-signed style; updateSignInState below switches it only if
        // the player is already signed in.
        signInButton = createButton("controller_notSigned");
        signInButton.setPosition(30, 950);
        signInLabel = new TextWidget(game.app.bundle.get("signIn"), 54);
        signInLabel.setPosition(210, 960);
        signInLabel.setColor(0.58f, 0.00f, 0.32f, 1f);
        signInButton.addListener(new SignInListener(this, game));

        signInGroup.addActor(signInButton);
        signInGroup.addActor(signInLabel);

        // Must run after signInButton and signInLabel exist, because it writes to both.
        updateSignInState(game);

        // Children draw in insertion order, so creditsGroup, added last, draws over the rest. A
        // group re-added later by a listener task is appended after it.
        addActor(settingsButton);
        addActor(samLogo);
        addActor(postmanLogo);
        addActor(mainGroup);
        addActor(signInGroup);
        addActor(playButton);
        addActor(creditsGroup);
    }

    /**
     * Looks up the named ImageButtonStyle in the skin and wraps it in a SoundButton that shares
     * the single click sound.
     */
    private SoundButton createButton(String styleName) {
        ImageButton.ImageButtonStyle style = skin.get(styleName, ImageButton.ImageButtonStyle.class);
        return new SoundButton(style, clickSound);
    }

    /**
     * Returns whether the platform reports a signed-in player, and if so shows the player name and
     * the signed style. When no player is signed in it changes nothing, so resetting to the
     * not-signed look happens in SignInListener's sign-out branch.
     */
    boolean updateSignInState(GameScreen game) {
        boolean signedIn = false;
        if (game.app.platform.isSignedIn()) {
            signInLabel.setText(game.app.platform.getPlayerName());
            signInButton.setStyle(skin.get("controller_signed", ImageButton.ImageButtonStyle.class));
            signedIn = true;
        }
        return signedIn;
    }

}
