/*
 * Runnable posted to the UI thread by setCallback; it calls b() on the activity's gameHelper.
 */
package ru.zallenia.samthepostman;

final class ShowProgressRunnable implements Runnable {
    final AndroidLauncher activity;

    ShowProgressRunnable(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.gameHelper.b();
    }
}
