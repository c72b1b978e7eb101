/*
 * Menu listener that calls shareResult() on the PlatformServices reached through
 * wrapper.app.platform.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import ru.zallenia.samthepostman.screens.GameScreen;

/**
 * Share button. It calls the platform only on Android; any other result makes the
 * tap do nothing.
 */
final class ActionThreeClickListener extends ClickListener {

    final GameScreen wrapper;
    final MenuScreen screen;

    ActionThreeClickListener(MenuScreen screen, GameScreen wrapper) {
        super();
        this.screen = screen;
        this.wrapper = wrapper;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Handling touchUp rather than clicked means every release of a press that began on the
        // button reaches the platform call, even off the button. The base call goes first to keep
        // ClickListener's state current.
        super.touchUp(event, x, y, pointer, button);
        if (Gdx.app.getType() == ApplicationType.Android) {
            wrapper.app.platform.shareResult();
        }
    }

}
