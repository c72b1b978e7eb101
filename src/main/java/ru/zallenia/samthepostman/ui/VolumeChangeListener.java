/*
 * Copies the effects slider's value into AudioSettings.soundVolume on every change, so the new
 * level applies while dragging.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import ru.zallenia.samthepostman.lifecycle.AudioSettings;

final class VolumeChangeListener extends ChangeListener {

    final MenuScreen screen;

    VolumeChangeListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // Nothing is saved here; VolumeReleaseListener stores the value when the touch ends.
        AudioSettings.soundVolume = screen.volumeSlider.getValue();
    }

}
