/*
 * On release, adds to ratingGroup an action that carries a ShowFirstPanelAction, so the panel swap
 * runs from that action rather than directly in touchUp.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowFirstPanelClickListener extends ClickListener {

    final MenuScreen screen;

    ShowFirstPanelClickListener(MenuScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The runnable receives this listener and reaches the MenuScreen through its screen field.
        screen.ratingGroup.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0.5f, null), com.badlogic.gdx
            .scenes.scene2d.a.a.a(new ShowFirstPanelAction(this))));
    }

}
