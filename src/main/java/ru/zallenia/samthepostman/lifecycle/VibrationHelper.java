/*
 * Vibrates the device for the given milliseconds only while the static vibrationEnabled switch is
 * on.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.Gdx;

public final class VibrationHelper {
	public static boolean vibrationEnabled;

	public static void vibrate(int milliseconds) {
		if (vibrationEnabled) {
			Gdx.input.vibrate(milliseconds);
		}
	}

}
