/*
 * A particle-effect actor loaded from ef/fire.ef, with its images taken from the ef folder. Act
 * advances the effect, draw renders it, and setPosition moves the emitter along with the actor.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class Fire extends Actor {
    ParticleEffect effect;

    public Fire() {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("ef/fire.ef"), Gdx.files.internal("ef"));
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (effect != null) {
            effect.update(delta);
            effect.start();
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // parentAlpha is not applied to the effect.
        effect.draw(batch);
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        // The effect keeps its own coordinates, so it must be moved in step with the actor.
        effect.setPosition(x, y);
    }

}
