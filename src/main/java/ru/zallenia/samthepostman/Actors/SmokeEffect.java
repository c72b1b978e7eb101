/*
 * Shows a looping smoke particle effect loaded from "ef/smoke2.ef", with its images taken from the
 * "ef" folder; the effect follows the actor's position.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class SmokeEffect extends Actor {
    ParticleEffect effect;

    public SmokeEffect() {
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("ef/smoke2.ef"), Gdx.files.internal("ef"));
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (effect != null) {
            effect.update(delta);
            // start runs after every update, so the emitters restart each frame and the smoke
            // keeps emitting.
            effect.start();
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        effect.setPosition(x, y);
    }
}
