/*
 * Returns a finished envelope actor to the pool, removes it from the stage and from the screen's
 * envelopes list, and raises the screen's count.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;

import ru.zallenia.samthepostman.lifecycle.Bounded;

final class ActorRecycler implements Runnable {
	final GameScreen screen;
	final Actor actor;

	ActorRecycler(GameScreen screen, Actor actor) {
		this.screen = screen;
		this.actor = actor;
	}

	public final void run() {
		// Scale and rotation go back to 1 and 0 before pooling, so a reused actor starts plain;
		// the cast requires the actor to be Bounded.
		actor.setScale(1.0F, 1.0F);
		actor.setRotation(0.0F);
		screen.envelopePool.free((Bounded) actor);
		screen.envelopePool.clear();
		actor.remove();
		screen.envelopes.removeValue(actor, true);

		// "Super" envelopes count as three
		if (actor.getClass().toString().contains("Super"))
			screen.count += 3;
		else
			screen.count++;
	}
}
