/*
 * An ImageButton that, on construction, attaches a SoundClickListener carrying the given click
 * sound.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

public final class SoundButton extends ImageButton {
    public SoundButton(ImageButton.ImageButtonStyle style, Sound clickSound) {
        super(style);
        addListener(new SoundClickListener(this, clickSound));
    }
}
