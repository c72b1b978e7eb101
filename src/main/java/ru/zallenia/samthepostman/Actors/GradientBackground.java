/*
 * Fills a 1920×1080 rectangle at the origin with a four-corner colour gradient, using its own
 * ShapeRenderer. The colours default to greens, and ParallaxBackground overwrites them. Drawing
 * has to pause the caller's batch, draw the shape with blending on, then restart the batch.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

@SuppressWarnings("unused")
public final class GradientBackground extends Actor {
    private ShapeRenderer shapes;

    /**
     * These are package-private so ParallaxBackground can replace them; draw writes the parent
     * alpha into whichever Color objects they hold.
     */
    Color colorBottomRight, colorTopRight, colorTopLeft, colorBottomLeft;

    public GradientBackground() {
        shapes = new ShapeRenderer();
        colorBottomRight = new Color();
        colorTopRight = new Color();
        colorTopLeft = new Color();
        colorBottomLeft = new Color();
        // Each rgb888 call packs three 0..255 channels into one int, which rgb888ToColor unpacks
        // into 0..1 floats.
        Color.rgb888ToColor(colorBottomRight, Color.rgb888(57, 181, 74));
        Color.rgb888ToColor(colorTopRight, Color.rgb888(122, 205, 133));
        Color.rgb888ToColor(colorTopLeft, Color.rgb888(255, 255, 255));
        Color.rgb888ToColor(colorBottomLeft, Color.rgb888(119, 204, 131));
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // This mutates the stored colours; with parentAlpha 0.5 every corner is drawn half
        // transparent.
        colorBottomRight.a = parentAlpha;
        colorTopRight.a = parentAlpha;
        colorTopLeft.a = parentAlpha;
        colorBottomLeft.a = parentAlpha;

        // The batch is ended so the ShapeRenderer can draw on its own, and the final begin hands
        // the batch back active for the rest of the stage.
        batch.end();
        // Without blending, the alpha set above would have no visible effect.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapes.begin(ShapeType.Filled);

        // screen-sized rectangle with one color per corner
        shapes.rect(0f, 0f, 1920f, 1080f, colorBottomLeft, colorBottomRight, colorTopRight, colorTopLeft);

        shapes.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
    }
}
