package ru.zallenia.samthepostman.lifecycle;

public final class VibrationHelper {
	public static boolean vibrationEnabled;

	/**
	 * Does nothing unless vibrationEnabled was set, since a static boolean starts false.
	 */
	public static void vibrate(int milliseconds) {
		if (vibrationEnabled) {
			com.badlogic.gdx.Gdx.input.vibrate(milliseconds);
		}
	}

}
