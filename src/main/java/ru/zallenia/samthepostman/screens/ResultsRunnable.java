/*
 * Ends a round: stops the music, updates saved records and lifetime totals, and on Android mirrors
 * them to the platform. It then clears the stage and shows the result dialog, giving its parts
 * action chains.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.lifecycle.BezierMoveAction;
import ru.zallenia.samthepostman.lifecycle.GameTimer;
import ru.zallenia.samthepostman.ui.ResultDialog;

final class ResultsRunnable implements Runnable {
	final GameScreen screen;

	ResultsRunnable(GameScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		this.screen.music.stop();

		GameScreen screen = this.screen;

		int envelopes = this.screen.finalScore;
		GameTimer time = this.screen.clock;

		// getInteger with no default returns 0 for a missing key, so the first finished round with
		// a positive finalScore always sets a record.
		if (envelopes > SamGame.Prefs.getInteger("envelopesRecord")) {
			SamGame.Prefs.putInteger("envelopesRecord", envelopes);
			if (Gdx.app.getType() == ApplicationType.Android)
				screen.app.platform.setLevel(envelopes);
		}

		// The time record compares the long from elapsed.getTime(); the clock's formatted text is
		// stored beside it under timeRecord for display.
		if (time.elapsed.getTime() > SamGame.Prefs.getLong("timeRecordLong")) {
			SamGame.Prefs.putLong("timeRecordLong", time.elapsed.getTime());
			SamGame.Prefs.putString("timeRecord", time.toString());
			if (Gdx.app.getType() == ApplicationType.Android) {
				screen.app.platform.setTimeMillis(time.elapsed.getTime());
			}
		}

		// Lifetime totals grow every round, whether or not a record was set: a stored totalScore
		// of 40 plus 12 envelopes saves 52.
		int totalEnv = SamGame.Prefs.getInteger("totalScore") + envelopes;
		SamGame.Prefs.putInteger("totalScore", totalEnv);
		if (Gdx.app.getType() == ApplicationType.Android) {
			screen.app.platform.setScore(totalEnv);
		}

		// totalTime grows the same way, and on Android setBestTimeMillis receives that running
		// total.
		long totalTime = SamGame.Prefs.getLong("totalTime")
				+ screen.clock.elapsed.getTime();
		SamGame.Prefs.putLong("totalTime", totalTime);
		if (Gdx.app.getType() == ApplicationType.Android) {
			screen.app.platform.setBestTimeMillis(totalTime);
		}

		// A single flush after all the puts persists every update above.
		SamGame.Prefs.flush();

		// The stage is emptied before the dialog is added, so the dialog is the only actor left in
		// this stage.
		screen.stage.clear();
		screen.stage.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.0F, null));

		ResultDialog dialog = screen.dialog;
		// be is the envelope count as text. The record label is read after the update above, so a
		// record just beaten shows the new value.
		String be = Integer.toString(Math.round((float) envelopes));
		String te = time.toString();
		dialog.envelopesValue = be;
		dialog.timeValue = te;
		dialog.envelopesLabel.setText(be);
		dialog.envelopesRecordLabel.setText(Integer.toString(SamGame.Prefs
				.getInteger("envelopesRecord")));
		dialog.timeLabel.setText(te);
		dialog.timeRecordLabel.setText(SamGame.Prefs.getString("timeRecord"));

		screen.dialog.setPosition(960.0F, 540.0F);

		screen.stage.addActor(screen.dialog);

		dialog = screen.dialog;

		dialog.resultPanel.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 1.0F, 1.0F, null)));

		dialog.envelopeIcon.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(-1500.0F, -600.0F, 0.0F),
				new BezierMoveAction(-400.0F, 50.0F, 1000.0F, -500.0F, 0.6F)));

		dialog.stopwatchIcon.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1500.0F, -600.0F, 0.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.3F),
				new BezierMoveAction(-380.0F, -100.0F, 0.6F)));

		// The -width/2 x passed for the label is the x at which its span is centred on 0.
		dialog.loseLabel.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1500.0F, 200.0F, 0.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.6F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(-dialog.loseLabel.getWidth() / 2.0F, 200.0F,
						0.6F)));

		// The x values -350 - w/2 and 350 - w/2 give the two buttons mirrored spans; for a
		// 200-wide button they are -450 and 250.
		dialog.mainMenuButton.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1500.0F, -250.0F, 0.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.b(0.9F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(-350.0F - dialog.mainMenuButton.getWidth() / 2.0F,
						-250.0F, 0.6F)));

		dialog.againButton.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(1500.0F, -250.0F, 0.0F),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.5F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(350.0F - dialog.againButton.getWidth() / 2.0F, -250.0F,
						0.6F)));

		dialog.statsTable.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(
				com.badlogic.gdx.scenes.scene2d.a.a.a(0.0F, 0.0F, null),
				com.badlogic.gdx.scenes.scene2d.a.a.b(1.2F),
				com.badlogic.gdx.scenes.scene2d.a.a.a(1.0F, 0.6F, null)));
	}
}
