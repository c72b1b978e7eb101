package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.scenes.scene2d.b.h;
import com.badlogic.gdx.scenes.scene2d.f;
import ru.zallenia.samthepostman.screens.GameScreen;

/**
 * Rate button. It calls the platform only when h.a.c() equals b_2.a; any other result makes the
 * tap do nothing.
 */
final class ActionFourClickListener extends h {

    final GameScreen wrapper;
    final MenuScreen screen;

    ActionFourClickListener(MenuScreen screen, GameScreen wrapper) {
        super();
        this.screen = screen;
        this.wrapper = wrapper;
    }

    @Override
    public final void touchUp(f event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        if (com.badlogic.gdx.h.a.c() == b_2.a) {
            wrapper.app.platform.rateGame();
        }
    }

}
