package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.graphics.g2d.ah;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.scenes.scene2d.a.o;
import com.badlogic.gdx.scenes.scene2d.b_2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.t;
import com.badlogic.gdx.utils.a_2;

import ru.zallenia.samthepostman.Actors.GradientBackground;
import ru.zallenia.samthepostman.SamGame;

/**
 * Plays the five-panel intro comic once; the stage action at the end hands over to IntroFinisher.
 */
public final class ComixScreen implements t {
	private ah batch;
	private GradientBackground backdrop;
	private SamGame game;
	private GameScreen gameScreen;
	private com.badlogic.gdx.scenes.scene2d.j stage;
	private com.badlogic.gdx.utils.c.c viewport;

	a_2 comixPanels;

	public ComixScreen(SamGame g, GameScreen gameScreen) {
		game = g;
		this.gameScreen = gameScreen;
		viewport = new com.badlogic.gdx.utils.c.a();
		batch = new ah();
		stage = new com.badlogic.gdx.scenes.scene2d.j(viewport, batch);
		backdrop = new GradientBackground();

		// comix.atlas must already be loaded here; SplashScreen queues it only when "firstStart"
		// is set.
		ai atlas = (ai) game.batch
				.a("comix.atlas", ai.class);

		comixPanels = new a_2();

		comixPanels.a(new Image(atlas.a("comix_1")));
		comixPanels.a(new Image(atlas.a("comix_2")));
		comixPanels.a(new Image(atlas.a("comix_3")));
		comixPanels.a(new Image(atlas.a("comix_4")));
		comixPanels.a(new Image(atlas.a("comix_5")));

		((Image) comixPanels.a(0)).setPosition(-1200.0F, 585.0F);
		((Image) comixPanels.a(0)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(220.0F, 585.0F, 1.0F)));

		((Image) comixPanels.a(1)).setPosition(4000.0F, 1200.0F);
		((Image) comixPanels.a(1)).setScale(10.0F, 10.0F);
		((Image) comixPanels.a(1)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 1.0F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.a(200.0F, 120.0F, 1.0F))));

		((Image) comixPanels.a(2)).setPosition(-2000.0F, 1000.0F);
		((Image) comixPanels.a(2)).setScale(10.0F, 10.0F);
		((Image) comixPanels.a(2)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.7F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 1.0F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.a(350.0F, 25.0F, 1.0F))));

		((Image) comixPanels.a(3)).setPosition(975.0F, 3000.0F);
		((Image) comixPanels.a(3)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(2.3F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(975.0F, 550.0F, 1.0F)));

		((Image) comixPanels.a(4)).setPosition(0.0F, -500.0F);
		((Image) comixPanels.a(4)).setScale(10.0F, 10.0F);
		// The last panel starts scaled 10x, waits 3.5 s, then moves to x = 1160 and scales to 1
		// over 0.5 s; the callback fires at the end of that, about 4 s in.
		Image logo = (Image) comixPanels.a(4);
		com.badlogic.gdx.scenes.scene2d.a.b firstAction = com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null);
		com.badlogic.gdx.scenes.scene2d.a.c delayAction = com.badlogic.gdx.scenes.scene2d.a.a.b(3.5F);
		com.badlogic.gdx.scenes.scene2d.a.b secondAction = com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null);
		com.badlogic.gdx.scenes.scene2d.a.g parallelAction = com.badlogic.gdx.scenes.scene2d.a.a.b(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1160.0F, 0.0F, 0.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 0.5F, null));
		com.badlogic.gdx.scenes.scene2d.a.m callback = com.badlogic.gdx.scenes.scene2d.a.a.a(new ComixAnimator(this));
		// Built step by step; the order of the a() calls below is the order the steps play.
		o sequence = (o) com.badlogic.gdx.scenes.scene2d.a.a.a(o.class);
		sequence.a(firstAction);
		sequence.a(delayAction);
		sequence.a(secondAction);
		sequence.a(parallelAction);
		sequence.a(callback);
		logo.addAction(sequence);

		// The backdrop goes first so it draws behind every panel; each later panel draws over the
		// earlier ones.
		stage.a(backdrop);
		stage.a((b_2) comixPanels.a(0));
		stage.a((b_2) comixPanels.a(1));
		stage.a((b_2) comixPanels.a(2));
		stage.a((b_2) comixPanels.a(3));
		stage.a((b_2) comixPanels.a(4));

		// After a 7 s wait and one 0.5 s step IntroFinisher runs, so the comic lasts about 7.5 s
		// and the panel callback at about 4 s falls well inside it.
		stage.a(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(7.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.5F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.a(new IntroFinisher(this, g, gameScreen))));
	}

	/**
	 * Nothing to do on show; actions advance only when a(float) acts the stage, so all timings
	 * start at the first frame drawn.
	 */
	@Override
	public void a() {
	}

	@Override
	public void a(float delta) {
		com.badlogic.gdx.h.g.glClearColor(0.2F, 0.2F, 0.2F, 1.0F);
		com.badlogic.gdx.h.g.glClear(16384);
		stage.a(delta);
		stage.a();
	}

	@Override
	public void a(int width, int height) {
		viewport.b(width, height);
	}
}
