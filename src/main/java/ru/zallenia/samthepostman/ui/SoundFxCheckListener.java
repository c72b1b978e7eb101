/*
 * Keeps the sound-effects toggle in sync: on each change it stores the checked state under
 * "soundFx", flushes Prefs and sets AudioSettings.audioEnabled.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import static ru.zallenia.samthepostman.SamGame.Prefs;

final class SoundFxCheckListener extends ChangeListener {

    final MenuScreen screen;

    SoundFxCheckListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // A checked button means effects are on; unchecking the button stores false and turns them
        // off.
        Prefs.putBoolean("soundFx", screen.soundFxButton.isChecked());
        Prefs.flush();
        AudioSettings.audioEnabled = screen.soundFxButton.isChecked();
    }

}
