/*
 * Ends the comic intro: flushing firstStart as false makes later launches skip loading
 * comix.atlas, then the game screen is shown and its round started.
 */
package ru.zallenia.samthepostman.screens;

import ru.zallenia.samthepostman.SamGame;

final class IntroFinisher implements Runnable {
	final ComixScreen screen;
	final SamGame game;
	final GameScreen gameScreen;

	IntroFinisher(ComixScreen screen, SamGame game, GameScreen gameScreen) {
		this.screen = screen;
		this.game = game;
		this.gameScreen = gameScreen;
	}

	public final void run() {
		SamGame.Prefs.putBoolean("firstStart", false);
		SamGame.Prefs.flush();
		game.showGameScreen();
		gameScreen.startGame();
	}
}
