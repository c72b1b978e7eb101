package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import ru.zallenia.samthepostman.lifecycle.AudioSettings;
import ru.zallenia.samthepostman.lifecycle.VibrationHelper;

final class SoundClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
    final SoundButton button;
    final com.badlogic.gdx.audio.Sound clickSound;

    SoundClickListener(SoundButton button, com.badlogic.gdx.audio.Sound clickSound) {
        this.button = button;
        this.clickSound = clickSound;
    }

    /**
     * Feedback fires on press, not release, so it happens even when the touch is dragged off and
     * never becomes a click.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int mouseButton) {
        AudioSettings.applySoundVolume(this.clickSound);
        VibrationHelper.vibrate(50);
        // Returning super's result keeps the base listener's click tracking.
        return super.touchDown(event, x, y, pointer, mouseButton);
    }
}
