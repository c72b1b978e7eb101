/*
 * Listener handed to gameHelper during setup in onCreate; it only holds the activity reference.
 */
package ru.zallenia.samthepostman;

import com.google.a.a.a.c;

final class AndroidLauncherListener implements c {
    final AndroidLauncher activity;

    AndroidLauncherListener(final AndroidLauncher activity) {
        this.activity = activity;
    }
}
