/*
 * Holds static audio switches and percentage volumes, and plays music or sounds only when those
 * switches allow it.
 */
package ru.zallenia.samthepostman.lifecycle;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public final class AudioSettings {

	public static boolean musicEnabled;
	public static boolean audioEnabled;
	public static float soundVolume;
	public static float musicVolume;

	public static void playMusic(Music sound) {
		if (audioEnabled && musicEnabled) {
			sound.setVolume(musicVolume / 100f);
			sound.play();
		}
	}
	
	/**
	 * Plays the sound at soundVolume/100, so 50 becomes 0.5, whenever audioEnabled is set;
	 * musicEnabled is not consulted here.
	 */
	public static void applySoundVolume(Sound sound) {
        if (audioEnabled) {
        	sound.play(soundVolume / 100f);
        }
	}

}
