/*
 * Runs at the end of the main-menu fade-out: it detaches mainGroup and attaches settingsGroup with
 * a fresh fade-in.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ShowSettingsTask implements Runnable {

    final SettingsToggleListener owner;

    ShowSettingsTask(SettingsToggleListener logicNode) {
        owner = logicNode;
    }

    @Override
    public final void run() {
        owner.screen.removeActor(owner.screen.mainGroup);
        // The first time settings open, settingsGroup still has scene2d's default alpha of 1, so
        // this instant reset to 0 is what makes it fade in.
        owner.screen.settingsGroup.addAction(Actions.sequence(Actions.alpha(0.0f, 0.0f, null), Actions.alpha(1.0f, 0.5f, null)));
        owner.screen.addActor(owner.screen.settingsGroup);
    }
}
