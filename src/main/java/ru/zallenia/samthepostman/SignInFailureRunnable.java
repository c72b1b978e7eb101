/*
 * Runnable posted by showSignInError; its body is the same gameHelper.b() call as
 * ShowProgressRunnable.
 */
package ru.zallenia.samthepostman;

final class SignInFailureRunnable implements Runnable {
    final AndroidLauncher activity;

    SignInFailureRunnable(final AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.gameHelper.b();
    }
}
