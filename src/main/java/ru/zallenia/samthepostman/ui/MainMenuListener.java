/*
 * Handles taps on the result dialog's main menu label. It uses the same tint, sound-volume call
 * and shared click counting as AgainListener, then asks the GameScreen to show the menu.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.screens.GameScreen;

final class MainMenuListener extends ClickListener {
    final ResultDialog owner;
    final GameScreen game;

    MainMenuListener(ResultDialog owner, GameScreen game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.mainMenuButton.setColor(0.58f, 0f, 0.32f, 1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        owner.mainMenuButton.setColor(1, 1, 1, 1);
        AudioSettings.applySoundVolume(owner.clickSound);
        // clickCount, lastClickTime and windowStartTime live on the ResultDialog, so clicks on
        // either button add up within one window.
        ++owner.clickCount;
        owner.lastClickTime = System.currentTimeMillis();
        // after more than two clicks and once the interval has passed, call the platform service
        if ((owner.lastClickTime - owner.windowStartTime >= owner.adIntervalMs) && (owner.clickCount > 2)) {
            owner.lastClickTime = 0;
            owner.clickCount = 0;
            owner.windowStartTime = System.currentTimeMillis();
            owner.game.app.services.dismiss();
            // This replaces the initial 0 ms interval, which lets the first release after the
            // dialog opens pass, with 60000 ms.
            if (owner.adIntervalMs == 0) owner.adIntervalMs = 60000L;
        }
        game.showMenu();
        // Here the base touchUp runs after showMenu, while AgainListener calls it first.
        super.touchUp(event, x, y, pointer, button);
    }
}
