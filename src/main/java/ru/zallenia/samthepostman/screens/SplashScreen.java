/*
 * Shows a centred logo while queuing the game's assets on game.batch and polls loading each frame.
 * Once loading finishes, it attaches one action chain to the logo that builds the GameScreen and
 * then shows it.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import ru.zallenia.samthepostman.SamGame;

public final class SplashScreen extends ScreenAdapter {
	SamGame game;
	private SpriteBatch batch;
	private Image logo;
	private Stage stage;
	private Viewport viewport;
	/**
	 * Guards the one-time attachment of the logo's final chain; render clears it right after
	 * attaching.
	 */
	private boolean introPending = true;

	public SplashScreen(SamGame g) {
		game = g;
		viewport = new ScreenViewport();
		batch = new SpriteBatch();
	}

	@Override
	public void show() {
		// A new Stage is built on each show, reusing the viewport and SpriteBatch made in the
		// constructor.
		stage = new Stage(viewport, batch);

		logo = new Image(new Texture("logo.png"));
		// Centres the logo on (960, 540): a 400 by 200 logo lands at (760, 440).
		logo.setPosition(960.0F - logo.getWidth() / 2.0F,
				540.0F - logo.getHeight() / 2.0F);
		stage.addActor(logo);

		stage.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.3F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.5F, null)));

		// firstStart defaults to true when unset, so comix.atlas is queued on the first launch and
		// on every launch until IntroFinisher stores false.
		if (SamGame.Prefs.getBoolean("firstStart", true)) {
			game.batch.load("comix.atlas", TextureAtlas.class);
		}

		game.batch.load("sam.atlas", TextureAtlas.class);
		game.batch.load("sound/blueska.mp3", Music.class);
		game.batch.load("sound/click.ogg", Sound.class);
		game.batch.load("sound/collision.wav", Sound.class);
		game.batch.load("sound/get.wav", Sound.class);

		// The SkinParameter names sam.atlas, queued above, so the skin takes its regions from that
		// atlas.
		SkinLoader.SkinParameter parms = new SkinLoader.SkinParameter("sam.atlas");
		game.batch.load("skin.json", Skin.class, parms);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.94F, 0.86F, 0.51F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act(delta);
		stage.draw();

		// update() is polled every frame, and introPending stops the chain from being attached
		// again once loading is done. GameStarter, which builds game.gameScreen, is listed before
		// MenuOpener, which calls showGameScreen.
		if (game.batch.update() && introPending) {
			logo.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
					com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F),
					com.badlogic.gdx.scenes.scene2d.a.a.a(new GameStarter(this)),
					com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 1.0F, null),
					com.badlogic.gdx.scenes.scene2d.a.a.a(new MenuOpener(this))));
			introPending = false;
		}
	}

	@Override
	public void resize(int width, int height) {
		viewport.update(width, height);
	}
}
