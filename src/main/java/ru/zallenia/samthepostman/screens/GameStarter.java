/*
 * Builds a new GameScreen for the game and stores it in game.gameScreen; SplashScreen's logo chain
 * runs this.
 */
package ru.zallenia.samthepostman.screens;

import ru.zallenia.samthepostman.SamGame;

final class GameStarter implements Runnable {
	final SplashScreen screen;

	GameStarter(SplashScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		SamGame game = screen.game;
		game.gameScreen = new GameScreen(game);
	}
}
