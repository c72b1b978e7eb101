/*
 * Handles touches on the sign-in button. If the platform reports a signed-in player, it signs out
 * and restores the not-signed style and label. Otherwise it registers a SignInResultCallback with
 * the platform.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.zallenia.samthepostman.screens.GameScreen;

final class SignInListener extends ClickListener {

    final MenuScreen screen;
    final GameScreen game;

    SignInListener(MenuScreen screen, GameScreen game) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (game.app.platform.isSignedIn()) {
            game.app.platform.signOut();
            screen.signInButton.setStyle(screen.skin.get("controller_notSigned", ImageButton.ImageButtonStyle.class));
            screen.signInLabel.setText(game.app.bundle.get("signIn"));
        } else {
            // Only a callback is set here; the UI changes later, when the platform invokes the
            // callback and updateSignInState reads the new state.
            game.app.platform.setCallback(new SignInResultCallback(this));
        }
    }

}
