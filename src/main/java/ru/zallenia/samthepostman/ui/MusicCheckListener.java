/*
 * Whenever the music button changes, copies its checked state into the "musicOnOff" Prefs entry
 * and into AudioSettings.musicEnabled.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import static ru.zallenia.samthepostman.SamGame.Prefs;

final class MusicCheckListener extends ChangeListener {

    final MenuScreen screen;

    MusicCheckListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // The change has already been applied when this runs, so both isChecked reads see the new
        // state.
        Prefs.putBoolean("musicOnOff", screen.musicButton.isChecked());
        Prefs.flush();
        AudioSettings.musicEnabled = screen.musicButton.isChecked();
    }

}
