/*
 * Ties a menu button to shutting down the libGDX application. It acts on release rather than
 * through clicked, so releasing outside the button after pressing it still quits.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Exit button. Every touch-up ends with Gdx.app.exit() after the base handling.
 */
final class ExitClickListener extends ClickListener {

    final MenuScreen screen;

    ExitClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        Gdx.app.exit();
    }

}
