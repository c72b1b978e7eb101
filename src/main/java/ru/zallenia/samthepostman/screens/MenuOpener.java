/*
 * Switches the splash screen's game to its game screen through showGameScreen.
 */
package ru.zallenia.samthepostman.screens;

final class MenuOpener implements Runnable {
	final SplashScreen screen;

	MenuOpener(SplashScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		screen.game.showGameScreen();
	}
}
