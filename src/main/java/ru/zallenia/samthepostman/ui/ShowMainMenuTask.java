/*
 * Runs at the end of the settings fade-out: it detaches settingsGroup and reattaches mainGroup
 * with a fresh fade-in.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ShowMainMenuTask implements Runnable {

    final SettingsToggleListener owner;

    ShowMainMenuTask(SettingsToggleListener logicNode) {
        owner = logicNode;
    }

    @Override
    public final void run() {
        owner.screen.removeActor(owner.screen.settingsGroup);
        // Alpha is forced to 0 first so that the fade always starts from transparent, whatever
        // alpha mainGroup had before.
        owner.screen.mainGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.0f, null), Actions.alpha(1.0f, 0.5f, null)));
        owner.screen.addActor(owner.screen.mainGroup);
    }
}
