/*
 * Draws a half-transparent joystick: a base sprite and a knob from the same atlas region, scaled
 * to 0.3 about its centre. moveKnob places the knob from a touch point and stores the clamped
 * offset in offsetX and offsetY. act ties both sprites' alpha to the parent's. setPosition carries
 * the knob along when the actor moves.
 */
package ru.zallenia.samthepostman.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import ru.zallenia.samthepostman.SamGame;

public final class Joystick extends Actor {
    private Sprite base;
    private Sprite knob;

    /**
     * Knob offset from the centre after the last moveKnob call. tmp.scl scales tmp in place, so
     * these fields hold the clamped values, no longer than 105.
     */
    public float offsetX;
    public float offsetY;

    public Joystick(SamGame app) {
        TextureAtlas atlas = app.batch.get("sam.atlas", TextureAtlas.class);
        base = atlas.createSprite("joystick");
        base.setAlpha(0.5f);
        setWidth(base.getWidth());
        setHeight(base.getHeight());
        knob = atlas.createSprite("joystick");
        knob.setAlpha(0.5f);
        knob.setOrigin(knob.getWidth()/2f, knob.getHeight()/2f);
        knob.setScale(0.3f);
        setBounds(0, 0, base.getWidth(), base.getHeight());
        setZIndex(3);
    }

    public void moveKnob(float x, float y) {
        // offset of the touch from the joystick centre, limited to a radius of 105
        Vector2 tmp = new Vector2(x - 150f, y - 150f);
        // This is the squared length, compared against 11025 (105 squared), so a square root is
        // needed only when clamping.
        float height = tmp.x * tmp.x + tmp.y * tmp.y;
        Vector2 scaled = tmp;

        if (height != 0) {
            // Example: a touch at (300, 150) gives (150, 0) with squared length 22500; the factor
            // √(11025/22500) = 0.7 turns it into (105, 0).
            if (height > 11025f) {
                scaled = tmp.scl(
                        (float) Math.sqrt(11025f / height));
            } else {
                if (height < 0f) {
                    scaled = tmp.scl(
                            (float) Math.sqrt(0f / height));
                }
            }
        }
        // The knob is placed relative to the actor's own position, so the actor must be positioned
        // first.
        knob.setPosition(getX() + scaled.x, getY() + scaled.y);

        offsetX = tmp.x;
        offsetY = tmp.y;
    }

    @Override
    public void act(float delta) {
        // getParent() must not be null here. The parent's alpha is halved, e.g. 0.6 gives 0.3.
        base.setAlpha(getParent().getColor().a * 0.5f);
        knob.setAlpha(getParent().getColor().a * 0.5f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Only the base follows the actor each frame; the knob keeps the position set by moveKnob
        // or setPosition. parentAlpha is not used because alpha comes from act.
        base.setPosition(getX(), getY());
        base.draw(batch);
        knob.draw(batch);
    }

    @Override
    public void setPosition(float x, float y) {
        // The old position comes off the knob here and the new one goes on below, so the knob
        // keeps its place on the base.
        knob.setPosition(knob.getX() - getX(), knob.getY() - getY());
        super.setPosition(x, y);
        knob.setPosition(knob.getX() + getX(), knob.getY() + getY());
    }
}
