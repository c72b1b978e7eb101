/*
 * Counterpart of ShowFirstPanelAction: hides the settings and play buttons and removes mainGroup.
 * It then gives ratingGroup an a.a.a-built action and adds it to the screen.
 */
package ru.zallenia.samthepostman.ui;

final class ShowSecondPanelAction implements Runnable {

    final ShowSecondPanelClickListener owner;

    ShowSecondPanelAction(ShowSecondPanelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.settingsButton.setVisible(false);
        // The play button gets its action before it is hidden; hiding does not stop a scene2d
        // actor from acting.
        owner.screen.playButton.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0.5f, null));
        owner.screen.playButton.setVisible(false);
        owner.screen.removeActor(owner.screen.mainGroup);
        owner.screen.ratingGroup.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0f, null), com.badlogic
            .gdx.scenes.scene2d.a.a.a(1f, 0.5f, null)));
        owner.screen.addActor(owner.screen.ratingGroup);
    }

}
