package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.a.a.r;
import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.s;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.t;

import ru.zallenia.samthepostman.SamGame;

/**
 * Shows the logo while assets load, then hands off to the game screen.
 */
public final class SplashScreen implements t {
	SamGame game;
	private ah batch;
	private Image logo;
	private com.badlogic.gdx.scenes.scene2d.j stage;
	private com.badlogic.gdx.utils.c.c viewport;
	private boolean introPending = true;

	public SplashScreen(SamGame g) {
		game = g;
		viewport = new com.badlogic.gdx.utils.c.a();
		batch = new ah();
	}

	@Override
	public void a() {
		stage = new com.badlogic.gdx.scenes.scene2d.j(viewport, batch);

		logo = new Image(new s("logo.png"));
		logo.setPosition(960.0F - logo.getWidth() / 2.0F,
				540.0F - logo.getHeight() / 2.0F);
		stage.a(logo);

		stage.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.3F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.5F, null)));

		// The comic atlas is queued only on a first start; ComixScreen reads it from this same
		// manager.
		if (SamGame.Prefs.getBoolean("firstStart")) {
			game.batch.b("comix.atlas", ai.class);
		}

		game.batch.b("sam.atlas", ai.class);
		game.batch.b("sound/blueska.mp3", com.badlogic.gdx.b.a.class);
		game.batch.b("sound/click.ogg", com.badlogic.gdx.b.c.class);
		game.batch.b("sound/collision.wav", com.badlogic.gdx.b.c.class);
		game.batch.b("sound/get.wav", com.badlogic.gdx.b.c.class);

		// The skin is loaded with sam.atlas passed as its parameter, so sam.atlas is queued just
		// above.
		r parms = new r("sam.atlas");
		game.batch.a("skin.json", Skin.class, parms);
	}

	@Override
	public void a(float delta) {
		com.badlogic.gdx.h.g.glClearColor(0.94F, 0.86F, 0.51F, 1.0F);
		com.badlogic.gdx.h.g.glClear(16384);

		stage.a(delta);
		stage.a();

		// Polled every frame; introPending makes the closing actions get added only once.
		// GameScreen is built after the 1 s delay, and the screen switches only after the
		// following action ends.
		if (game.batch.a() && introPending) {
			logo.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
					com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F),
					com.badlogic.gdx.scenes.scene2d.a.a.a(new GameStarter(this)),
					com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 1.0F, null),
					com.badlogic.gdx.scenes.scene2d.a.a.a(new MenuOpener(this))));
			introPending = false;
		}
	}

	@Override
	public void a(int width, int height) {
		viewport.b(width, height);
	}
}
