package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.utils.Pool;

import ru.zallenia.samthepostman.screens.GameScreen;

/**
 * Creates only plain Envelope instances, never SuperEnvelope.
 */
public final class EnvelopePool extends Pool {
    GameScreen screen;

    public EnvelopePool(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    protected final Object newObject() {
        return new Envelope(screen);
    }
}
