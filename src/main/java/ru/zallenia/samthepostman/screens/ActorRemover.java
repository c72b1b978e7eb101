/*
 * Drops an envelope actor from the stage and from the screen's envelopes list, without pooling it
 * or changing the count.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;

final class ActorRemover implements Runnable {
	final GameScreen screen;
	final Actor actor;

	ActorRemover(GameScreen screen, Actor actor) {
		this.screen = screen;
		this.actor = actor;
	}

	public final void run() {
		actor.remove();
		screen.envelopes.removeValue(actor, true);
	}
}
