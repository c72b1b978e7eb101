package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Gradient rectangle drawn with its own ShapeRenderer, one color per corner. Coordinates are fixed
 * at 1920x1080 whatever the actor's position or size.
 */
@SuppressWarnings("unused")
public final class GradientBackground extends Actor {
    private ShapeRenderer shapes;

    /**
     * Package-private so ParallaxBackground can replace them; the constructor values are only
     * defaults.
     */
    Color colorBottomRight, colorTopRight, colorTopLeft, colorBottomLeft;

    public GradientBackground() {
        shapes = new ShapeRenderer();
        colorBottomRight = new Color();
        colorTopRight = new Color();
        colorTopLeft = new Color();
        colorBottomLeft = new Color();
        Color.b(colorBottomRight, Color.a(57, 181, 74));
        Color.b(colorTopRight, Color.a(122, 205, 133));
        Color.b(colorTopLeft, Color.a(255, 255, 255));
        Color.b(colorBottomLeft, Color.a(119, 204, 131));
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // All four corner alphas follow parentAlpha each draw, which is why blending is enabled
        // below.
        colorBottomRight.a = parentAlpha;
        colorTopRight.a = parentAlpha;
        colorTopLeft.a = parentAlpha;
        colorBottomLeft.a = parentAlpha;

        // The blend enable, the shapes and the blend disable must all sit between this batch call
        // and the one at the end.
        batch.b();
        Gdx.g.glEnable(3042); // GL_BLEND
        Gdx.g.glBlendFunc(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        shapes.a(ShapeType.Filled);

        // screen-sized rectangle with one color per corner
        shapes.a(ShapeType.Line, ShapeType.Filled);
        // Line branch: each edge as two vertices, 8 vertices for four segments. Filled branch: two
        // triangles, BL-BR-TR and TR-TL-BL, 6 vertices. Each color is given before its vertex.
        if (shapes.f == ShapeType.Line) {
            shapes.a.a(colorBottomLeft.r, colorBottomLeft.g, colorBottomLeft.b, colorBottomLeft.a);
            shapes.a.a(0f, 0f);
            shapes.a.a(colorBottomRight.r, colorBottomRight.g, colorBottomRight.b, colorBottomRight.a);
            shapes.a.a(1920f, 0f);
            shapes.a.a(colorBottomRight.r, colorBottomRight.g, colorBottomRight.b, colorBottomRight.a);
            shapes.a.a(1920f, 0f);
            shapes.a.a(colorTopRight.r, colorTopRight.g, colorTopRight.b, colorTopRight.a);
            shapes.a.a(1920f, 1080f);
            shapes.a.a(colorTopRight.r, colorTopRight.g, colorTopRight.b, colorTopRight.a);
            shapes.a.a(1920f, 1080f);
            shapes.a.a(colorTopLeft.r, colorTopLeft.g, colorTopLeft.b, colorTopLeft.a);
            shapes.a.a(0f, 1080f);
            shapes.a.a(colorTopLeft.r, colorTopLeft.g, colorTopLeft.b, colorTopLeft.a);
            shapes.a.a(0f, 1080f);
            shapes.a.a(colorBottomLeft.r, colorBottomLeft.g, colorBottomLeft.b, colorBottomLeft.a);
            shapes.a.a(0f, 0f);
        } else {
            shapes.a.a(colorBottomLeft.r, colorBottomLeft.g, colorBottomLeft.b, colorBottomLeft.a);
            shapes.a.a(0f, 0f);
            shapes.a.a(colorBottomRight.r, colorBottomRight.g, colorBottomRight.b, colorBottomRight.a);
            shapes.a.a(1920f, 0f);
            shapes.a.a(colorTopRight.r, colorTopRight.g, colorTopRight.b, colorTopRight.a);
            shapes.a.a(1920f, 1080f);
            shapes.a.a(colorTopRight.r, colorTopRight.g, colorTopRight.b, colorTopRight.a);
            shapes.a.a(1920f, 1080f);
            shapes.a.a(colorTopLeft.r, colorTopLeft.g, colorTopLeft.b, colorTopLeft.a);
            shapes.a.a(0f, 1080f);
            shapes.a.a(colorBottomLeft.r, colorBottomLeft.g, colorBottomLeft.b, colorBottomLeft.a);
            shapes.a.a(0f, 0f);
        }

        shapes.a();
        Gdx.g.glDisable(3042); // GL_BLEND
        batch.a();
    }
}
