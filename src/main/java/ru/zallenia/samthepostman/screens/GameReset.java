/*
 * Returns a GameScreen to a fresh round. It empties the stage and resets the flags, timers and
 * counters, then re-adds the fixed actors and starts the music.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.PulseActor;

public final class GameReset implements Runnable {
	final GameScreen screen;

	public GameReset(GameScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		// stage.clear() removes every actor, which is why the fixed actors are added back at the
		// end.
		screen.stage.clear();

		screen.gameOver = false;
		screen.joystick.setTouchable(Touchable.enabled);
		// Only the exact value "left", which is also the default when unset, puts the joystick at
		// the origin. Any other value moves it to the right edge; for example, a width of 300
		// gives x 1620.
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
		screen.letters.clear();
		screen.letterPool.clear();
		screen.envelopes.clear();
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

		// Add order sets draw order: mailbag is drawn first and powerUp last, on top.
		screen.stage.addActor(screen.mailbag);
		screen.stage.addActor(screen.joystick);
		screen.stage.addActor(screen.countLabel);
		screen.stage.addActor(screen.scoreLabel);
		screen.stage.addActor(screen.timeLabel);
		screen.stage.addActor(screen.stopwatchIcon);
		screen.stage.addActor(screen.envelopeIcon);
		screen.stage.addActor(screen.specialIcon);
		screen.stage.addActor(screen.player);
		screen.stage.addActor(screen.playButton);
		screen.stage.addActor(screen.powerUp);

		AudioSettings.playMusic(screen.music);
	}
}
