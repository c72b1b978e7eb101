package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor wrapping one ParticleEffect built from the files under "ef".
 */
public final class Fire extends Actor {
    ParticleEffect effect;

    public Fire() {
        effect = new ParticleEffect();
        effect.a(Gdx.files.b("ef/fire.ef"), Gdx.files.b("ef"));
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
        if (effect != null) {
            // Guarded on null, though the constructor always sets effect.
            effect.a(delta);
            effect.a();
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        effect.a(batch);
    }

    /**
     * Forwarded so the particles follow the actor; draw passes no position of its own.
     */
    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        effect.a(x, y);
    }

}
