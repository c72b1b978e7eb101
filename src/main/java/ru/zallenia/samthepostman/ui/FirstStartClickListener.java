/*
 * Starts play from the menu. On the first run, as recorded by the "firstStart" preference, it
 * switches to a new ComixScreen built from the app and its gameScreen; otherwise it calls
 * startGame() on the game screen directly.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.screens.ComixScreen;
import ru.zallenia.samthepostman.screens.GameScreen;

final class FirstStartClickListener extends ClickListener {

    final GameScreen wrapper;
    final MenuScreen screen;

    FirstStartClickListener(MenuScreen screen, GameScreen wrapper) {
        super();
        this.screen = screen;
        this.wrapper = wrapper;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // A missing key reads as true, so a fresh install takes the ComixScreen branch. This
        // listener only reads the flag and never writes it.
        if (SamGame.Prefs.getBoolean("firstStart", true)) {
            wrapper.app.loadingScreen = new ComixScreen(wrapper.app, wrapper.app.gameScreen);
            wrapper.app.setScreen(wrapper.app.loadingScreen);
        } else {
            wrapper.startGame();
        }
    }

}
