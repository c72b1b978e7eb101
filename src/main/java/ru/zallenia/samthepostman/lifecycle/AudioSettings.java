package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.b.a;
import com.badlogic.gdx.b.c;

public final class AudioSettings {

	public static boolean musicEnabled;
	public static boolean audioEnabled;
	public static float soundVolume;
	public static float musicVolume;

	/**
	 * Volumes are percentages divided by 100, so 50 plays at 0.5. Nothing plays unless both audio
	 * and music are enabled.
	 */
	public static void playMusic(a sound) {
		if (audioEnabled && musicEnabled) {
			sound.a(musicVolume / 100f);
			sound.a();
		}
	}
	
	public static void applySoundVolume(c sound) {
        if (audioEnabled) {
        	sound.a(soundVolume / 100f);
        }
	}

}
