/*
 * An envelope sprite carries two flame effects, spawns off the right edge and bobs like the
 * clouds. The constructor retries random spawn points until none overlaps a screen.letters entry,
 * then creates both fires. Each act bobs the sprite, keeps the fires on it and mirrors the actor's
 * scale and rotation onto the sprite. Reset turns the fires back on and moves the envelope to a
 * fresh spawn point.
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

@SuppressWarnings({"WeakerAccess", "unused"})
public class Envelope extends Actor implements Poolable, Bounded {
    protected Sprite sprite;
    // When false, draw shows only the envelope; reset sets it back to true.
    private boolean showFire = true;
    private Fire fire1;
    private Fire fire2;
    // The bob phase in radians, started in [0, 1) and wrapped at 2π.
    private float dx = 0;
    private float wingPhase = 0;

    private GameScreen screen;

    public Envelope(GameScreen gameScreen) {
        screen = gameScreen;
        TextureAtlas atlas = screen.app.batch.get("sam.atlas", TextureAtlas.class);
        sprite = atlas.createSprite("envelope");
        setBounds(0, 0, sprite.getWidth(), sprite.getHeight());

        Random rand = new Random();
        int x, y;
        // Spawn x is 1920..2219 here, while reset uses 2000..2299.
        do {
            x = rand.nextInt(300) + 1920;
            y = rand.nextInt(900);
            setPosition(x, y);
        }
        while (checkcPosition());

        setZIndex(1);
        dx = rand.nextFloat();
        fire1 = new Fire();
        fire2 = new Fire();
    }

    private boolean checkcPosition() {
        boolean invalid = false;
        // This is the same test as the cloud's: each entry in screen.letters is cast to Cloud, and
        // the first overlapping rectangle rejects the position.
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
    public void act(float delta) {
        super.act(delta);
        if (!screen.paused) {
            dx += 5 * delta;
            if (dx >= Math.PI * 2) dx = 0;
            // The fires animate and follow only while unpaused; they sit 5 and 115 units right of
            // the envelope's left edge and 15 up.
            fire1.act(delta);
            fire1.setPosition(getX() + 5, getY() + 15);
            fire2.act(delta);
            fire2.setPosition(getX() + 115, getY() + 15);
        } else {
            dx = 0;
        }
        // Adds 1·sin(dx) to Y each frame, so the envelope drifts up and then down; paused, dx
        // stays 0 and it holds still.
        setY((float) (getY() + (1 * Math.sin(dx))));
        sprite.setPosition(getX(), getY());
        // Copying scale and rotation here lets scene2d actions on the actor show up on the sprite,
        // which is what gets drawn.
        sprite.setScale(getScaleX(), getScaleY());
        sprite.setRotation(getRotation());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch, parentAlpha);
        // The fires are drawn after the sprite, so they sit on top of it.
        if (showFire) {
            fire1.draw(batch, parentAlpha);
            fire2.draw(batch, parentAlpha);
        }
    }

    @Override
    public Rectangle getRectangle() {
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    public boolean isShowFire() {
        return showFire;
    }

    @Override
    public void reset() {
        Random rand = new Random();
        int x, y;
        setShowFire(true);
        x = rand.nextInt(300) + 2000;
        y = rand.nextInt(900);
        setPosition(x, y);
        // Clears any scale and rotation left on the sprite from its last use.
        sprite.setScale(1, 1);
        sprite.setRotation(0);
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    /**
     * Gives back the textures the two fires loaded, once the pool drops this envelope.
     */
    void disposeFires() {
        fire1.effect.dispose();
        fire2.effect.dispose();
    }

}
