/*
 * A winged envelope built from three images in an internal group, in a good or bad variant chosen
 * at construction. The constructor builds a body that tilts back and forth and two wings that flap
 * as mirror images. It then picks a spawn point clear of the screen.letters entries. setPosition,
 * setRotation and setScale forward to the group so moves, turns and scaling reach what is drawn,
 * while act bobs the actor and runs the group's actions.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;

import java.util.Random;
import ru.zallenia.samthepostman.lifecycle.Bounded;
import ru.zallenia.samthepostman.screens.GameScreen;

public class SpecialEnvelope extends Actor implements Poolable, Bounded {
    protected Image body, lWing, rWing;
    private Group group;
    /**
     * This is fixed for the envelope's life: true selects goodWing images and false badWing, and
     * reset keeps it.
     */
    private boolean goodBad;

    private GameScreen screen;
    private float dx = 0;

    public SpecialEnvelope(GameScreen gameScreen, boolean goodBad) {
        screen = gameScreen;
        this.goodBad = goodBad;

        TextureAtlas atlas = screen.app.batch.get("sam.atlas", TextureAtlas.class);

        body = new Image(atlas.findRegion("envelope1"));
        // rotateTo with no duration completes as soon as it runs, so the body switches between 10
        // and -10 degrees instead of easing.
        body.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(10f), Actions.rotateTo(-10f))));
        // The origin is at the centre so the tilt pivots around the middle.
        body.setOrigin(body.getWidth() / 2f, body.getHeight() / 2f);
        setBounds(0, 0, body.getWidth(), body.getHeight());


        if (goodBad) {
            lWing = new Image(atlas.findRegion("goodWing"));
            rWing = new Image(atlas.findRegion("goodWing"));
        } else {
            lWing = new Image(atlas.findRegion("badWing"));
            rWing = new Image(atlas.findRegion("badWing"));
        }


        // The actor is still at 0,0 here, so these are offsets inside the group: the left wing
        // sits at (-35, 15) and the right at (25, 15).
        lWing.setPosition(getX() - 35, getY() + 15);
        lWing.setScale(getScaleX(), getScaleY());
        // The pivot is the wing's right edge, where it meets the body, so each 45° swing of 0.2 s
        // flaps it from there.
        lWing.setOrigin(lWing.getWidth(), lWing.getHeight() / 2f);
        lWing.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(45f, .2f), Actions.rotateTo(-45f, .2f))));

        // the right wing is the left one mirrored
        rWing.setPosition(getX() + 25, getY() + 15);
        rWing.setOrigin(rWing.getWidth(), rWing.getHeight() / 2f);
        // The negative x scale mirrors the right wing, and its rotation sequence runs opposite to
        // the left one's so both flap together.
        rWing.setScale(-1 * getScaleX(), getScaleY());
        rWing.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-45f, .2f), Actions.rotateTo(45f, .2f))));

        group = new Group();

        group.addActor(lWing);
        group.addActor(rWing);
        // The body is added last so it draws over the wings.
        group.addActor(body);

        Random rand = new Random();
        int x, y;
        do {
            x = rand.nextInt(300) + 1920;
            y = rand.nextInt(900);
            setPosition(x, y);
        }
        while (checkcPosition());

        setZIndex(1);
    }

    private boolean checkcPosition() {
        boolean invalid = false;

        // Entries are cast to Cloud, as in the other spawn checks.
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
        } else {
            dx = 0;
        }
        // The amplitude is 10 here against 1 for clouds: at 60 fps the summed steps carry Y about
        // 240 units up over half a cycle, then back down.
        setY((float) (getY() + (10 * Math.sin(dx))));
        // Only Y is copied; the group's X changes only through setPosition, so setX alone would
        // not move what is drawn.
        group.setPosition(group.getX(), getY());
        // This runs outside the pause check, so the wings keep flapping and the body keeps tilting
        // while paused.
        group.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        group.draw(batch, parentAlpha);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        group.setPosition(x, y);
    }

    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);
        group.setRotation(degrees);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        super.setScale(scaleX, scaleY);
        group.setScale(scaleX, scaleY);
    }

    @Override
    public Rectangle getRectangle() {
        // The bounds are the body's size, so the left wing, drawn from x -35, reaches outside this
        // rectangle.
        return new Rectangle(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void reset() {
        Random rand = new Random();
        int x, y;
        // The respawn x is 2000..2299 with no overlap test; the variant and wings are unchanged.
        x = rand.nextInt(300) + 2000;
        y = rand.nextInt(900);
        setPosition(x, y);
    }

    public boolean isGoodBad() {
        return goodBad;
    }

}
