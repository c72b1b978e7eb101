/*
 * Handles taps on the result dialog's "again" label. A press tints the label. A release restores
 * its colour, passes the click sound to AudioSettings, and counts the click in counters kept on
 * the ResultDialog, which MainMenuListener also uses. When the count and elapsed time allow, the
 * counters restart and the platform services' dismiss is called. Every release then fades the
 * stage out and runs GameReset.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.screens.GameReset;
import ru.zallenia.samthepostman.screens.GameScreen;

final class AgainListener extends ClickListener {
    final ResultDialog owner;
    final GameScreen game;

    AgainListener(ResultDialog owner, GameScreen game) {
        this.owner = owner;
        this.game = game;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.againButton.setColor(0.58f, 0f, 0.32f, 1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        AudioSettings.applySoundVolume(owner.clickSound);
        owner.againButton.setColor(1, 1, 1, 1);
        ++owner.clickCount;
        owner.lastClickTime = System.currentTimeMillis();
        // after more than two clicks and once the interval has passed, call the platform service
        if ((owner.lastClickTime - owner.windowStartTime >= owner.adIntervalMs) && (owner.clickCount > 2)) {
            // Starting a new window here means the next call needs three more clicks and a full
            // interval.
            owner.lastClickTime = 0;
            owner.clickCount = 0;
            owner.windowStartTime = System.currentTimeMillis();
            owner.game.app.services.dismiss();
            // The dialog starts at 0 ms with a count of 3, so the first release passes at once
            // (count 4, elapsed ≥ 0); after that the interval is 60000 ms.
            if (owner.adIntervalMs == 0) owner.adIntervalMs = 60000L;
        }
        GameScreen screen = game;

        // Alpha falls to 0 over 0.5 s, then GameReset runs on the screen.
        screen.stage.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f, null),
                Actions.run(new GameReset(screen))));
        // Actions.action takes the sequence from the library pool; this second action, added
        // alongside the first, animates alpha to 1 over 1 s.
        SequenceAction fadeIn = Actions.action(SequenceAction.class);
        fadeIn.addAction(Actions.alpha(1.0f, 1.0f, null));
        screen.stage.addAction(fadeIn);
    }
}
