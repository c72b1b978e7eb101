/*
 * When a touch on the effects slider is released, saves the slider's value under "volume" and
 * flushes Prefs.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static ru.zallenia.samthepostman.SamGame.Prefs;

final class VolumeReleaseListener extends ClickListener {

    final MenuScreen screen;

    VolumeReleaseListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // super.touchUp keeps ClickListener's pressed state in step. The save runs on every
        // release, even one that ends outside the slider.
        super.touchUp(event, x, y, pointer, button);
        Prefs.putFloat("volume", screen.volumeSlider.getValue());
        Prefs.flush();
    }

}
