/*
 * Declares one no-argument dismiss() method for implementers to provide.
 */
package ru.zallenia.samthepostman.lifecycle;

public interface Dismissable {
    public void dismiss();

}
