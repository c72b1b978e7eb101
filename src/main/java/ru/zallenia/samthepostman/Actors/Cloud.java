/*
 * A cloud sprite spawns just past the right edge, bobs up and down, and is recycled through a
 * pool. The constructor picks one of two atlas regions and draws random positions until its
 * rectangle overlaps no entry in screen.letters. Each act advances a phase that drives the bob,
 * then copies the actor position to the sprite. When the pool hands the cloud out again, reset
 * picks a new spawn point.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool.Poolable;

import java.util.Random;
import ru.zallenia.samthepostman.lifecycle.Bounded;
import ru.zallenia.samthepostman.screens.GameScreen;

public final class Cloud extends Actor implements Poolable, Bounded {
    private Sprite sprite;
    private float phase;
    private GameScreen screen;

    public Cloud(GameScreen gameScreen) {
        screen = gameScreen;

        Random rand = new Random();
        // nextInt(2)+1 gives 1 or 2, so the region is "cloud1" or "cloud2".
        int type = rand.nextInt(2) + 1;
        sprite = screen.app.batch.get("sam.atlas", TextureAtlas.class).createSprite("cloud" + type);
        setBounds(0, 0, sprite.getWidth(), sprite.getHeight());

        int x, y;

        // x falls in 1920..2219 and y in 0..899; with an empty letters list the first draw is
        // kept.
        do {
            x = rand.nextInt(300) + 1920;
            y = rand.nextInt(900);
            setPosition(x, y);
        }
        while (overlapsOtherClouds());

        setZIndex(1);
        // The starting phase is in [0, 1), so clouds built together don't bob in step.
        phase = rand.nextFloat();
    }

    /**
     * Every entry in screen.letters is cast to Cloud, so each must be one; the scan stops at the
     * first overlapping rectangle.
     */
    private boolean overlapsOtherClouds() {
        boolean invalid = false;

        for (int i = 0; i < screen.letters.size; i++) {
            Rectangle rectOne = getRectangle();
            Rectangle rectTwo = ((Cloud) screen.letters.get(i)).getRectangle();
            Rectangle overlap = new Rectangle();

            invalid = Intersector.intersectRectangles(rectOne, rectTwo, overlap);

            if (invalid) break;
        }

        return invalid;
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (!screen.paused) {
            // At 60 fps (delta ≈ 0.0167) the phase grows about 0.083 per frame and wraps after 2π,
            // roughly 75 frames or 1.26 s.
            phase += 5 * delta;
            if (phase >= Math.PI * 2) phase = 0;
        } else {
            phase = 0;
        }
        // sin(phase) is added to Y each frame rather than set, so the cloud climbs while the sine
        // is positive and sinks while it is negative, about 24 units each way; paused, the phase
        // stays 0 and Y holds.
        setY((float) (getY() + (1 * Math.sin(phase))));
        sprite.setPosition(getX(), getY());
    }

    @Override
    public final void draw(Batch batch, float alpha) {
        sprite.draw(batch, alpha);
    }

    @Override
    public final Rectangle getRectangle() {
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public final void reset() {
        // Uses the same spawn ranges as the constructor but no overlap test.
        Random rand = new Random();
        int x, y;
        x = rand.nextInt(300) + 1920;
        y = rand.nextInt(900);
        setPosition(x, y);
    }
}
