/*
 * Pauses and resumes play through the checked state of the play button. Checking saves and zeroes
 * speed, sets paused, takes powerUp off the stage, blocks the joystick, and grows the button as it
 * glides to the centre. Unchecking restores speed, input and powerUp, and sends the button back to
 * its corner.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import ru.zallenia.samthepostman.lifecycle.BezierMoveAction;

final class PlayToggleListener extends ChangeListener {
    final GameScreen screen;

    PlayToggleListener(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        if (screen.playButton.isChecked()) {
            // Speed is kept in savedSpeed and zeroed, which halts render's timed section; the same
            // value comes back on resume. A boost keeps its base speed apart, in boostBaseSpeed.
            screen.savedSpeed = screen.speed;
            screen.speed = 0;
            // paused also stops the player's bobbing in PlayerActor.act.
            screen.paused = true;
            screen.powerUp.remove();
            screen.joystick.setTouchable(Touchable.disabled);
            screen.playButton.setStyle(screen.skin.get("button_1", ImageButtonStyle.class));
            // The target uses the width and height from before the resize, so the grown button
            // lands near the screen centre.
            screen.playButton.addAction(Actions.parallel(Actions.sizeBy(100, 100), new BezierMoveAction(960 - screen.playButton.getWidth(), 540 - screen.playButton.getHeight(), 0.5f)));
            screen.playButton.setName("play");
        } else {
            screen.speed = screen.savedSpeed;
            screen.paused = false;
            screen.joystick.setTouchable(Touchable.enabled);
            screen.stage.addActor(screen.powerUp);
            screen.playButton.setStyle(screen.skin.get("button_14", ImageButtonStyle.class));
            // (20, 980) is where GameScreen first places the button, and the -100 undoes the
            // earlier growth.
            screen.playButton.addAction(Actions.parallel(Actions.sizeBy(-100, -100), new BezierMoveAction(20, 980, 0.5f)));
            screen.playButton.setName("pause");
        }
    }
}
