/*
 * Flips the saved joystick side between left and right on each click. It updates the label text,
 * slides the button with a BezierMoveAction and flushes the new side to Prefs.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.zallenia.samthepostman.lifecycle.BezierMoveAction;
import ru.zallenia.samthepostman.screens.GameScreen;
import static ru.zallenia.samthepostman.SamGame.Prefs;

final class JoystickSideListener extends ClickListener {

    final MenuScreen screen;
    final GameScreen game;

    JoystickSideListener(MenuScreen screen, GameScreen game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // A missing key reads as left, the same default the constructor uses, so the first click
        // moves the joystick to the right. The first arguments, 700 and 300, equal the x positions
        // the constructor uses for the right and left sides.
        if (Prefs.getString("joystickPosition", "left").equals("left")) {
            screen.joystickLabel.setText(game.app.bundle.get("right"));
            screen.joystickButton.addAction(new BezierMoveAction(700f, 200f, 500f, -100f, 0.5f));
            Prefs.putString("joystickPosition", "right");
            Prefs.flush();
        } else {
            screen.joystickLabel.setText(game.app.bundle.get("left"));
            screen.joystickButton.addAction(new BezierMoveAction(300f, 200f, 500f, -100f, 0.5f));
            Prefs.putString("joystickPosition", "left");
            Prefs.flush();
        }
    }
}
