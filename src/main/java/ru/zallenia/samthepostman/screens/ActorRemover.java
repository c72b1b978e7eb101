package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.b_2;

final class ActorRemover implements Runnable {
	final GameScreen screen;
	final b_2 actor;

	ActorRemover(GameScreen screen, b_2 actor) {
		this.screen = screen;
		this.actor = actor;
	}

	/**
	 * Takes the actor off the stage and out of the envelope list; nothing is counted.
	 */
	public final void run() {
		screen.stage.c.children.c(actor, true);
		screen.envelopes.c(actor, true);
	}
}
