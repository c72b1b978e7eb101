/*
 * A pool that builds a new Cloud tied to the game screen whenever obtain finds no freed cloud to
 * reuse.
 */
package ru.zallenia.samthepostman.Actors;

import com.badlogic.gdx.utils.Pool;

import ru.zallenia.samthepostman.screens.GameScreen;

public final class CloudPool extends Pool {
    private GameScreen screen;

    public CloudPool(GameScreen gameScreen) {
        screen = gameScreen;
    }

    @Override
    protected final Object newObject() {
        return new Cloud(screen);
    }
}
