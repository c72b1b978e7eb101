/*
 * Ends the Google API session held in gameHelper.j; AndroidLauncher.signOut posts it to the UI
 * thread.
 */
package ru.zallenia.samthepostman;

import com.google.a.a.a.a;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;

/**
 * Posted by signOut. It signs out only from the APIs requested in gh.k, then disconnects.
 */
final class SignOutRunnable implements Runnable {
    final AndroidLauncher launcher;

    SignOutRunnable(final AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        a gh = launcher.gameHelper;
        // When already disconnected nothing changes, gh.l included, so the next onStart may still
        // connect on its own.
        if (!gh.j.isConnected()) {
            gh.b("signOut: was already disconnected, ignoring.");
        } else {
            // Plus client requested
            if ((gh.k & 2) != 0) {
                gh.b("Clearing default account on PlusClient.");
                Plus.AccountApi.clearDefaultAccount(gh.j);
            }

            // Games client requested
            if ((gh.k & 1) != 0) {
                gh.b("Signing out from the Google API Client.");
                Games.signOut(gh.j);
            }
            gh.b("Disconnecting client.");
            // Clearing gh.l stops the next onStart from reconnecting, and clearing gh.b makes
            // onActivityResult ignore a late 9001 result.
            gh.l = false;
            gh.b = false;
            gh.j.disconnect();
        }
    }
}
