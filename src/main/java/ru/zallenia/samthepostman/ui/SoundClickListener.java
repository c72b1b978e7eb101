/*
 * Gives feedback to a SoundButton as soon as the press starts. The click sound goes to
 * AudioSettings.applySoundVolume and VibrationHelper.vibrate is called with 50, before the base
 * ClickListener takes the press.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;

final class SoundClickListener extends ClickListener {
    final SoundButton button;
    final Sound clickSound;

    SoundClickListener(SoundButton button, Sound clickSound) {
        this.button = button;
        this.clickSound = clickSound;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
        AudioSettings.applySoundVolume(this.clickSound);
        VibrationHelper.vibrate(50);
        // Returning the base result lets ClickListener track the press as usual.
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
