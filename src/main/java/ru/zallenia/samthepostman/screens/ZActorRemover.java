/*
 * Removes the GameScreen's titleLabel from its parent when run.
 */
package ru.zallenia.samthepostman.screens;

final class ZActorRemover implements Runnable {
	final GameScreen screen;

	ZActorRemover(GameScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.titleLabel.remove();
	}
}
