/*
 * A horizontal slider from 0 to 100 in steps of 1 that also draws a title and its current value as
 * TextWidgets. The two widgets are not added to any group. draw paints them after the slider,
 * setPosition keeps them at fixed offsets from it, and SliderValueListener rewrites the value text
 * on change.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

public final class SliderWithValue extends Slider {
    private TextWidget titleLabel;
    TextWidget valueLabel;

    public SliderWithValue(Slider.SliderStyle style) {
        super(0, 100, 1, false, style);
        setWidth(400);
        // Placeholder title until setName is called.
        titleLabel = new TextWidget("new slider", 36);
        titleLabel.setPosition(60, 25);
        titleLabel.setColor(0.58f, 0f, 0.32f, 1f);
        // The initial text is the slider minimum, 0.
        valueLabel = new TextWidget(Integer.toString((int)getValue()), 36);
        valueLabel.setColor(0.58f, 0f, 0.32f, 1f);
        valueLabel.setPosition(430, -10);
        this.addListener(new SliderValueListener(this));
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        titleLabel.draw(batch, parentAlpha);
        valueLabel.draw(batch, parentAlpha);
    }

    @Override
    public void setName(String name) {
        // Only the title text changes; super.setName is not called.
        titleLabel.setText(name);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Same offsets as in the constructor, now added to the slider's position.
        titleLabel.setPosition(getX() + 60, getY() + 25);
        valueLabel.setPosition(getX() + 430, getY() - 10);
    }
}
