package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.f;

/**
 * Exit button. Every touch-up ends with h.a.e() after the base handling.
 */
final class ExitClickListener extends h {

    final MenuScreen screen;

    ExitClickListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void touchUp(f event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        com.badlogic.gdx.h.a.e();
    }

}
