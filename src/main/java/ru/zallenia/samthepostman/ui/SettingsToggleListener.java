/*
 * Switches between the main menu and the settings panel when a touch is released over the settings
 * button. The button name records the view: "button_5" for the menu and "button_6" for settings.
 * The outgoing group fades out over 0.5 s, then a Runnable task swaps which group is attached. The
 * play button is faded and disabled while settings are showing.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SettingsToggleListener extends ClickListener {

    final MenuScreen screen;

    SettingsToggleListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // A finger lifted off the button cancels the tap.
        if (!isOver(event.getListenerActor(), x, y)) return;
        if (screen.settingsButton.getName().equals("button_5")) {
            screen.settingsButton.setStyle(screen.skin.get("button_6", ImageButton.ImageButtonStyle.class));
            screen.settingsButton.setName("button_6");
            // Actions.run fires only after the fade ends, so ShowSettingsTask detaches mainGroup
            // only once it is fully transparent.
            screen.mainGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f, null), Actions.run(new ShowSettingsTask(this))));
            screen.playButton.addAction(Actions.alpha(0.0f, 0.5f, null));
            screen.playButton.setTouchable(Touchable.disabled);
        } else {
            screen.settingsButton.setStyle(screen.skin.get("button_5", ImageButton.ImageButtonStyle.class));
            screen.settingsButton.setName("button_5");
            screen.settingsGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f, null), Actions.run(new ShowMainMenuTask(this))));
            // The play button fades back in at the same time as the settings panel fades out, not
            // after it.
            screen.playButton.addAction(Actions.alpha(1.0f, 0.5f, null));
            screen.playButton.setTouchable(Touchable.enabled);
        }
    }

}
