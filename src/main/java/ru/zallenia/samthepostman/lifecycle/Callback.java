/*
 * A single no-argument hook, as passed to PlatformServices.setCallback.
 */
package ru.zallenia.samthepostman.lifecycle;

public interface Callback {
    public void invoke();
}
