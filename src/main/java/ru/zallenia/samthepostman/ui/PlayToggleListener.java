/*
 * Toggles between the main menu and the credits when the play button is clicked. The button's name
 * records which view is showing: "button_12" means the menu and "button_6" the credits, and each
 * branch changes name and style together. Going to the credits fades out and disables the main
 * group, the settings button and the sign-in group; coming back reverses each of these steps.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayToggleListener extends ClickListener {

    final MenuScreen screen;

    PlayToggleListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (screen.playButton.getName().equals("button_12")) {
            screen.playButton.setName("button_6");
            screen.playButton.setStyle(screen.skin.get("button_6", ImageButton.ImageButtonStyle.class));
            screen.mainGroup.addAction(Actions.alpha(0.0f, 0.5f, null));
            // The credits wait 0.5 s for the main group to finish fading, so the swap takes 1 s in
            // all and the two groups never show at once.
            screen.creditsGroup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1.0f, 0.5f, null)));
            screen.mainGroup.setTouchable(Touchable.disabled);
            screen.settingsButton.addAction(Actions.alpha(0.0f, 0.5f, null));
            screen.settingsButton.setTouchable(Touchable.disabled);
            screen.signInGroup.addAction(Actions.alpha(0.0f, 0.5f, null));
            screen.signInGroup.setTouchable(Touchable.disabled);
        } else {
            screen.playButton.setName("button_12");
            screen.playButton.setStyle(screen.skin.get("button_12", ImageButton.ImageButtonStyle.class));
            // Touch on the main group comes back at once, although the group only becomes visible
            // after its 0.5 s delay.
            screen.mainGroup.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1.0f, 0.5f, null)));
            screen.creditsGroup.addAction(Actions.alpha(0.0f, 0.5f, null));
            screen.mainGroup.setTouchable(Touchable.enabled);
            screen.settingsButton.addAction(Actions.alpha(1.0f, 0.5f, null));
            screen.settingsButton.setTouchable(Touchable.enabled);
            screen.signInGroup.addAction(Actions.alpha(1.0f, 0.5f, null));
            screen.signInGroup.setTouchable(Touchable.enabled);
        }
    }

}
