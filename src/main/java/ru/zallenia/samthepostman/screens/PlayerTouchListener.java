/*
 * Moves the joystick knob to each touch or drag point, given in the joystick's own coordinates. On
 * release the knob returns to (150, 150) and the player rotates back to level over 0.1 s.
 */
package ru.zallenia.samthepostman.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerTouchListener extends ClickListener {
    final GameScreen screen;

    PlayerTouchListener(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        screen.joystick.moveKnob(x, y);
        // Passing on ClickListener's result lets this listener receive the drag and release events
        // for the same pointer.
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchDragged(InputEvent event, float x, float y, int pointer) {
        screen.joystick.moveKnob(x, y);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        screen.joystick.moveKnob(150, 150);
        screen.player.addAction(Actions.rotateTo(0, 0.1f));
    }
}
