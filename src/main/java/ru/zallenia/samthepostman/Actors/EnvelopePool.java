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

    /**
     * Freed specials come here too; they are reused, so only envelopes give back their fires.
     */
    @Override
    protected final void discard(Object envelope) {
        super.discard(envelope);
        if (envelope instanceof Envelope) ((Envelope) envelope).disposeFires();
    }
}
