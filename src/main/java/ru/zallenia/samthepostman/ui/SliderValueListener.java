/*
 * Keeps a SliderWithValue's value text in step with the slider: on every change event it writes
 * the value truncated to an int, e.g. 37.0 becomes "37".
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class SliderValueListener extends ChangeListener {
    final SliderWithValue slider;

    SliderValueListener(SliderWithValue slider) {
        this.slider = slider;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        slider.valueLabel.setText(Integer.toString((int)slider.getValue()));
    }
}
