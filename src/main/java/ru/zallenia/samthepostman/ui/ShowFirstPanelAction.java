/*
 * Runnable that brings back the main panel on a MenuScreen reached through its owner listener. It
 * shows the settings and play buttons and gives each an action built from scene2d.a.a.a calls. It
 * then removes ratingGroup and adds mainGroup with such an action.
 */
package ru.zallenia.samthepostman.ui;

final class ShowFirstPanelAction implements Runnable {

    final ShowFirstPanelClickListener owner;

    ShowFirstPanelAction(ShowFirstPanelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.settingsButton.setVisible(true);
        owner.screen.settingsButton.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0f, null), com.badlogic
            .gdx.scenes.scene2d.a.a.a(1f, 0.5f, null)));
        owner.screen.playButton.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(1f, 0.5f, null));
        owner.screen.playButton.setVisible(true);
        owner.screen.removeActor(owner.screen.ratingGroup);
        // The action is attached before mainGroup is added, so it is already in place when the
        // group first acts on the screen.
        owner.screen.mainGroup.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0f, null), com.badlogic.gdx
            .scenes.scene2d.a.a.a(1f, 0.5f, null)));
        owner.screen.addActor(owner.screen.mainGroup);
    }

}
