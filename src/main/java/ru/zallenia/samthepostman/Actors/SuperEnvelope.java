/*
 * An Envelope whose sprite tint drifts each frame. After the normal envelope update, red and blue
 * step up and green steps down by 0.05. The new values are written into the sprite colour, each
 * wrapping at 0 or 255.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.Color;

import ru.zallenia.samthepostman.screens.GameScreen;

public class SuperEnvelope extends Envelope {

    private float red;
    private float green;
    private float blue;

    public SuperEnvelope(GameScreen gameScreen) {
        super(gameScreen);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        red += .05f;
        green -= .05f;
        blue += .05f;

        Color color = sprite.getColor();
        color.r = red;
        color.g = green;
        color.b = blue;

        if (red >= 255)
            red = 0;

        // green starts at 0, so after the first frame's -0.05 it jumps to 255.
        if (green <= 0)
            green = 255;

        if (blue >= 255)
            blue = 0;

        sprite.setColor(color);

    }
}
