/*
 * Builds the end-of-run dialog as a group centred on its own origin. It holds a nine-patch panel,
 * a heading, two clickable labels, two icons, and a table that pairs this run's values with
 * records read from SamGame.Prefs. The constructor generates the font and wires MainMenuListener
 * and AgainListener to the labels. Those listeners read and reset the package-private click
 * counters kept here, so both buttons share one counting window. act re-centres the panel every
 * frame.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.screens.GameScreen;

public final class ResultDialog extends Group {
    public Label loseLabel;
    public Label mainMenuButton;
    public Label againButton;
    public Image envelopeIcon;
    public Image stopwatchIcon;
    public Image resultPanel;
    public Label envelopesLabel;
    public Label envelopesRecordLabel;
    public Label timeLabel;
    public Label timeRecordLabel;

    /**
     * Values for this run, shown in the total column; they arrive already formatted.
     */
    public String envelopesValue;
    public String timeValue;

    Sound clickSound;

    /**
     * Start of the current counting window in ms. Together with clickCount and adIntervalMs, it
     * decides when the click listeners call the platform service.
     */
    long windowStartTime;
    int clickCount;
    long lastClickTime;

    /**
     * Stays 0 until the first qualifying click, when the listeners set it to 60000.
     */
    long adIntervalMs = 0;

    GameScreen game;
    public Table statsTable;

    public ResultDialog(GameScreen game, String envelopesValue, String timeValue) {
        this.game = game;
        this.envelopesValue = envelopesValue;
        this.timeValue = timeValue;
        clickSound = game.app.batch.get("sound/click.ogg", Sound.class);

        // Starting above two means the first release on either button already meets the count
        // check.
        clickCount = 3;
        lastClickTime = 0;
        windowStartTime = System.currentTimeMillis();

        Label.LabelStyle style = new Label.LabelStyle();
        FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font/font.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 48;
        // Glyphs are generated only for the characters in this string; bundle or prefs text using
        // any other character has no glyph to draw.
        parameter.characters = "\u0430\u0431\u0432\u0433\u0434\u0435\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044a\u044b\u044c\u044d\u044e\u044fabcdefghijklmnopqrstuvwxyz\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042fABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789][_!$%#@|\\/?-+=()*&.;:,{}\"\u00b4`'<>\n";
        parameter.borderColor = new Color(0, 0, 0, 1);
        parameter.borderWidth = 1.0f;
        parameter.shadowOffsetX = 3;
        parameter.shadowOffsetY = 3;
        style.font = gen.generateFont(parameter);
        // The font is made; the generator is not needed any more.
        gen.dispose();

        // Copying the style gives this label its own LabelStyle object, while mainMenuButton uses
        // style itself.
        loseLabel = new Label(game.app.bundle.get("lose"), new Label.LabelStyle(style));
        // Centred on x = 0. Like every child here, its coordinates are relative to the group
        // origin, which the panel is centred on.
        loseLabel.setPosition(-loseLabel.getWidth() / 2f, 200);

        mainMenuButton = new Label(game.app.bundle.get("mainMenu"), style);
        // The two label centres sit at x = -350 and x = 350, both 250 below the origin.
        mainMenuButton.setPosition(-350 - mainMenuButton.getWidth() / 2f, -250);
        mainMenuButton.addListener(new MainMenuListener(this, game));

        againButton = new Label(game.app.bundle.get("again"), new Label.LabelStyle(style));
        againButton.setPosition(350 - againButton.getWidth() / 2f, -250);
        againButton.addListener(new AgainListener(this, game));

        TextureAtlas atlas = game.app.batch.get("sam.atlas", TextureAtlas.class);
        envelopeIcon = new Image(atlas.findRegion("envelope"));
        stopwatchIcon = new Image(atlas.findRegion("stopwatch"));
        // Border insets of 20 keep the corners from stretching when the panel is sized to 1100 by
        // 600.
        resultPanel = new Image(new NinePatch(atlas.findRegion("resultPanel"),
                20, 20, 20, 20));
        resultPanel.setSize(1100, 600);
        resultPanel.setOrigin(resultPanel.getWidth()/2f, resultPanel.getHeight()/2f);
        // At scale 1 this gives (-550, -300), which centres the panel on the group origin.
        resultPanel.setPosition(-resultPanel.getWidth()/2*resultPanel.getScaleX(),
                -resultPanel.getHeight()/2);

        Label.LabelStyle smallStyle = new Label.LabelStyle();
        // The small style reuses the 48-size font and sets no colour of its own, so the value
        // labels take their colour from setColor.
        smallStyle.font = loseLabel.getStyle().font;
        envelopesLabel = new Label(envelopesValue, smallStyle);
        envelopesLabel.setColor(0.58f, 0f, 0.32f, 1f);
        // Preferences.getInteger returns 0 when no record has been saved.
        envelopesRecordLabel = new Label(Integer.toString(SamGame.Prefs.getInteger("envelopesRecord")), smallStyle);
        envelopesRecordLabel.setColor(0.58f, 0f, 0.32f, 1f);
        timeLabel = new Label(timeValue, smallStyle);
        timeLabel.setColor(0.58f, 0f, 0.32f, 1f);
        timeRecordLabel = new Label(SamGame.Prefs.getString("timeRecord"), smallStyle);
        timeRecordLabel.setColor(0.58f, 0f, 0.32f, 1f);

        statsTable = new Table();
        // A first row of two empty 300-wide cells fixes the column widths for the rows below.
        statsTable.add().width(300);
        statsTable.add().width(300);
        statsTable.row();
        statsTable.add(new Label(game.app.bundle.get("total"), smallStyle));
        statsTable.add(new Label(game.app.bundle.get("record"), smallStyle));
        // Each value row is as tall as its matching icon plus 20.
        statsTable.row().height(envelopeIcon.getHeight() + 20);
        statsTable.add(envelopesLabel);
        statsTable.add(envelopesRecordLabel);
        statsTable.row().height(stopwatchIcon.getHeight() + 20);
        statsTable.add(timeLabel);
        statsTable.add(timeRecordLabel);
        // The table takes its parent's size on layout and is then shifted 30 right and 30 up.
        statsTable.setFillParent(true);
        statsTable.setPosition(30, 30);

        // Children draw in the order they are added, so the panel goes first and sits behind the
        // rest.
        addActor(resultPanel);
        addActor(loseLabel);
        addActor(mainMenuButton);
        addActor(againButton);
        addActor(envelopeIcon);
        addActor(stopwatchIcon);
        addActor(statsTable);
    }

    @Override
    public void act(float delta) {
        // Actions run first, then the panel is re-centred, with x using the current scaleX.
        super.act(delta);
        resultPanel.setPosition(-resultPanel.getWidth()/2*resultPanel.getScaleX(),
                -resultPanel.getHeight()/2);
    }
}
