/*
 * Plays an intro comic. Five atlas images get starting positions and scales, each gets an action
 * chain, and all are staged over a gradient backdrop. The logo panel's chain ends by running
 * ComixAnimator. The stage's own chain ends with IntroFinisher, which records that the intro has
 * been seen and switches to the game screen. Rendering only clears the screen and lets the stage
 * act and draw.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import ru.zallenia.samthepostman.Actors.GradientBackground;
import ru.zallenia.samthepostman.SamGame;

public final class ComixScreen extends ScreenAdapter {
	private SpriteBatch batch;
	private GradientBackground backdrop;
	private SamGame game;
	private GameScreen gameScreen;
	private Stage stage;
	private Viewport viewport;

	/**
	 * Holds the five panel Images in the order comix_1 to comix_5; ComixAnimator reads them by
	 * index, so this order must stay fixed.
	 */
	Array comixPanels;

	public ComixScreen(SamGame g, GameScreen gameScreen) {
		game = g;
		this.gameScreen = gameScreen;
		viewport = new ScreenViewport();
		batch = new SpriteBatch();
		stage = new Stage(viewport, batch);
		backdrop = new GradientBackground();

		// game.batch must already hold comix.atlas; SplashScreen queues it only while the
		// firstStart preference is true, and IntroFinisher sets that preference to false.
		TextureAtlas atlas = game.batch.get("comix.atlas", TextureAtlas.class);

		comixPanels = new Array();

		comixPanels.add(new Image(atlas.findRegion("comix_1")));
		comixPanels.add(new Image(atlas.findRegion("comix_2")));
		comixPanels.add(new Image(atlas.findRegion("comix_3")));
		comixPanels.add(new Image(atlas.findRegion("comix_4")));
		comixPanels.add(new Image(atlas.findRegion("comix_5")));

		((Image) comixPanels.get(0)).setPosition(-1200.0F, 585.0F);
		((Image) comixPanels.get(0)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(220.0F, 585.0F, 1.0F)));

		((Image) comixPanels.get(1)).setPosition(4000.0F, 1200.0F);
		((Image) comixPanels.get(1)).setScale(10.0F, 10.0F);
		((Image) comixPanels.get(1)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 1.0F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.a(200.0F, 120.0F, 1.0F))));

		((Image) comixPanels.get(2)).setPosition(-2000.0F, 1000.0F);
		((Image) comixPanels.get(2)).setScale(10.0F, 10.0F);
		((Image) comixPanels.get(2)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.7F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(
						com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 1.0F, null),
						com.badlogic.gdx.scenes.scene2d.a.a.a(350.0F, 25.0F, 1.0F))));

		((Image) comixPanels.get(3)).setPosition(975.0F, 3000.0F);
		((Image) comixPanels.get(3)).addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(2.3F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(975.0F, 550.0F, 1.0F)));

		((Image) comixPanels.get(4)).setPosition(0.0F, -500.0F);
		((Image) comixPanels.get(4)).setScale(10.0F, 10.0F);
		// The fifth panel's chain is built step by step: an AlphaAction, a DelayAction, a second
		// AlphaAction, a ParallelAction of two actions, then a RunnableAction wrapping
		// ComixAnimator. A SequenceAction runs these one after another, so ComixAnimator fires
		// only after the rest complete.
		Image logo = (Image) comixPanels.get(4);
		AlphaAction firstAction = com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null);
		DelayAction delayAction = com.badlogic.gdx.scenes.scene2d.a.a.b(3.5F);
		AlphaAction secondAction = com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null);
		ParallelAction parallelAction = com.badlogic.gdx.scenes.scene2d.a.a.b(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1160.0F, 0.0F, 0.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 0.5F, null));
		// ComixAnimator keeps this screen and reads comixPanels when it runs, so all five panels
		// must be in the array by then.
		RunnableAction callback = com.badlogic.gdx.scenes.scene2d.a.a.a(new ComixAnimator(this));
		SequenceAction sequence = com.badlogic.gdx.scenes.scene2d.a.a.a(SequenceAction.class);
		sequence.addAction(firstAction);
		sequence.addAction(delayAction);
		sequence.addAction(secondAction);
		sequence.addAction(parallelAction);
		sequence.addAction(callback);
		logo.addAction(sequence);

		// Actors draw in the order they are added, so the backdrop sits behind every panel and
		// comix_5 is drawn on top.
		stage.addActor(backdrop);
		stage.addActor((Actor) comixPanels.get(0));
		stage.addActor((Actor) comixPanels.get(1));
		stage.addActor((Actor) comixPanels.get(2));
		stage.addActor((Actor) comixPanels.get(3));
		stage.addActor((Actor) comixPanels.get(4));

		// IntroFinisher is the last step of the stage's chain; it is given both the game and the
		// GameScreen whose round it starts.
		stage.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.b(7.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.5F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.a(new IntroFinisher(this, g, gameScreen))));
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		// Clears to dark grey each frame; act runs before draw, so each frame shows the actions'
		// latest state.
		Gdx.gl.glClearColor(0.2F, 0.2F, 0.2F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Keeps the ScreenViewport in step with the window size.
		viewport.update(width, height);
	}
}
