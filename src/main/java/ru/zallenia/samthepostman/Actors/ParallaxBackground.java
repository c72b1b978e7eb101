/*
 * A scrolling backdrop of three depths drawn over a sky gradient: a far SkyLayer pair, a mid
 * GroundStrip pair and a near TileRow pair. While not paused, each act moves every layer's offset
 * left at its own per-frame speed, with extra speed when boosted. Layout then places each pair's
 * second copy right after the first and snaps the offset back to 0 once a whole layer width has
 * scrolled past. The layers are held here rather than in a stage and drawn directly, back to
 * front.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

import ru.zallenia.samthepostman.SamGame;
import ru.zallenia.samthepostman.screens.GameScreen;

@SuppressWarnings("unused")
public final class ParallaxBackground extends Actor {
    /**
     * Extra units per frame, added on top of the base scroll while boosted.
     */
    private int nearBoost = 5, midBoost = 2, farBoost = 1;
    /**
     * These are the left positions of each layer pair; layout keeps them between zero and minus
     * the layer's scaled width.
     */
    private float nearOffset = 0, midOffset = 0, farOffset = 0;

    private SkyLayer farLeft;
    private SkyLayer farRight;

    private TileRow nearLeft;
    private TileRow nearRight;

    private GroundStrip midLeft;
    private GroundStrip midRight;
    private GradientBackground gradient;

    private GameScreen screen;

    public boolean boosted = false;
    public boolean scrolling = true;

    public ParallaxBackground(GameScreen gameScreen) {
        screen = gameScreen;
        SamGame app = screen.app;

        gradient = new GradientBackground();
        gradient.colorBottomRight = Color.valueOf("b1dcfe");
        gradient.colorTopRight = Color.valueOf("3f8ec0");
        gradient.colorTopLeft = Color.valueOf("3f8ec0");
        gradient.colorBottomLeft = Color.valueOf("b1dcfe");

        TextureAtlas atlas = app.batch.get("sam.atlas", TextureAtlas.class);

        farLeft = new SkyLayer(atlas);
        farRight = new SkyLayer(atlas);

        nearLeft = new TileRow(atlas);
        nearRight = new TileRow(atlas);

        midLeft = new GroundStrip(atlas);
        midRight = new GroundStrip(atlas);
    }

    private void layout(float delta) {
        // Jumping back to 0 after one full copy has scrolled off leaves the picture unchanged,
        // because the second copy stood where the first now returns. For example, the far SkyLayer
        // is 1920 wide, so at 0.3 per frame it wraps after 6400 frames.
        if (Math.abs(nearOffset) >= nearLeft.getWidth() * getScaleX()) {
            nearOffset = 0f;
        }

        if (Math.abs(midOffset) >= midLeft.getWidth() * getScaleX()) {
            midOffset = 0f;
        }

        if (Math.abs(farOffset) >= farLeft.getWidth() * getScaleX()) {
            farOffset = 0f;
        }

        // Only the ground strips are acted on, which runs their smoke children.
        midLeft.act(delta);
        midRight.act(delta);

        farLeft.setPosition(farOffset, 0);
        // The far pair is placed but left unscaled, unlike the mid and near pairs.
        farRight.setPosition(farOffset + farLeft.getWidth(), 0);
        midLeft.setPosition(midOffset, 0);
        midRight.setPosition(midOffset + midLeft.getWidth() * getScaleX(), 0);
        midLeft.setScale(getScaleX(), getScaleY());
        midRight.setScale(getScaleX(), getScaleY());
        nearLeft.setPosition(nearOffset, 0);
        nearRight.setPosition(nearOffset + nearLeft.getWidth() * getScaleX(), 0);
        nearLeft.setScale(getScaleX(), getScaleY());
        nearRight.setScale(getScaleX(), getScaleY());
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (!screen.paused) {
            if (scrolling) {
                // Speeds are per frame and not scaled by delta, so scrolling follows the frame
                // rate; near moves five times as fast as far.
                nearOffset -= 1.5f;
                midOffset -= .75f;
                farOffset -= .3f;
                layout(delta);
            }

            // The boost adds to the base scroll and runs layout again, so with both flags set
            // layout runs twice in one frame.
            if (boosted) {
                nearOffset -= nearBoost;
                midOffset -= midBoost;
                farOffset -= farBoost;
                layout(delta);
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Draw order sets depth: the gradient is at the back and the near tiles are drawn last, on
        // top.
        gradient.draw(batch, parentAlpha);
        farLeft.draw(batch, parentAlpha);
        farRight.draw(batch, parentAlpha);
        midLeft.draw(batch, parentAlpha);
        midRight.draw(batch, parentAlpha);
        nearLeft.draw(batch, parentAlpha);
        nearRight.draw(batch, parentAlpha);
    }

}
