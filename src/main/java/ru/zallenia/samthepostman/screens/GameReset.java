package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.l;

import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.PulseActor;

public final class GameReset implements Runnable {
	final GameScreen screen;

	public GameReset(GameScreen screen) {
		this.screen = screen;
	}

	/**
	 * The stage is emptied first and the fixed actors are re-added below, so nothing from the last
	 * round stays on it.
	 */
	public final void run() {
		screen.stage.b();

		screen.gameOver = false;
		screen.joystick.setTouchable$7fd68730(l.a);
		// An unset value falls back to "left"; any other stored value puts the joystick flush with
		// the right edge at x = 1920.
		if (SamGame.Prefs.getString("joystickPosition", "left").equals(
				"left")) {
			screen.joystick
					.setPosition(0.0F, 0.0F);
		} else {
			screen.joystick.setPosition(
					1920.0F - screen.joystick
							.getWidth(), 0.0F);
		}

		screen.player.setPosition(100.0F, 540.0F);
		screen.letters.d();
		screen.letterPool.clear();
		screen.envelopes.d();
		screen.envelopePool.clear();
		screen.count = 0;
		screen.score = 0.0F;
		screen.speed = 5.0F;
		screen.spawnTimer = 0.0F;
		screen.spawnInterval = 1.0F;
		screen.envelopeTimer = 0.0F;
		screen.envelopeInterval = 5.0F;
		screen.clock.reset();

		PulseActor pulse = screen.powerUp;
		pulse.scale = 0.5F;
		pulse.amplitude = 1.0F;
		pulse.elapsed = 0.0F;

		// Adding order is draw order: later actors draw on top, so the player, play button and
		// powerUp cover the HUD.
		screen.stage.a(screen.mailbag);
		screen.stage.a(screen.joystick);
		screen.stage.a(screen.countLabel);
		screen.stage.a(screen.scoreLabel);
		screen.stage.a(screen.timeLabel);
		screen.stage.a(screen.stopwatchIcon);
		screen.stage.a(screen.envelopeIcon);
		screen.stage.a(screen.specialIcon);
		screen.stage.a(screen.player);
		screen.stage.a(screen.playButton);
		screen.stage.a(screen.powerUp);

		AudioSettings.playMusic(screen.music);
	}
}
