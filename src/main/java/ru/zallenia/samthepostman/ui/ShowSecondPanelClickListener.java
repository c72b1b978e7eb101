/*
 * On release, adds to mainGroup an action that carries a ShowSecondPanelAction, which performs the
 * switch to ratingGroup; touchUp itself changes nothing else.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShowSecondPanelClickListener extends ClickListener {

    final MenuScreen screen;

    ShowSecondPanelClickListener(MenuScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Passing this lets the runnable reach the MenuScreen through the screen field.
        screen.mainGroup.addAction(com.badlogic.gdx.scenes.scene2d.a.a.a(com.badlogic.gdx.scenes.scene2d.a.a.a(0f, 0.5f, null), com.badlogic.gdx.scenes.scene2d
            .a.a.a(new ShowSecondPanelAction(this))));
    }

}
