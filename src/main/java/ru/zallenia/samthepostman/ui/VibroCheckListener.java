/*
 * Applies the vibration toggle on each change: it sets VibrationHelper.vibrationEnabled from the
 * checked state, then stores that state under "vibro" and flushes Prefs.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import ru.zallenia.samthepostman.lifecycle.VibrationHelper;
import static ru.zallenia.samthepostman.SamGame.Prefs;

final class VibroCheckListener extends ChangeListener {

    final MenuScreen screen;

    VibroCheckListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The runtime flag is set before the state is saved, the reverse of the audio toggles;
        // both steps read the same checked state.
        VibrationHelper.vibrationEnabled = screen.vibroButton.isChecked();
        Prefs.putBoolean("vibro", screen.vibroButton.isChecked());
        Prefs.flush();
    }

}
