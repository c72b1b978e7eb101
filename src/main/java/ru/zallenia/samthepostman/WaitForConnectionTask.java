/*
 * AsyncTask started by setCallback; it waits for sign-in off the UI thread, then runs the callback
 * on it.
 */
package ru.zallenia.samthepostman;

import android.os.AsyncTask;

import ru.zallenia.samthepostman.lifecycle.Callback;

final class WaitForConnectionTask extends AsyncTask<Void, Void, Void>{
    final AndroidLauncher launcher;
    final Callback callback;

    WaitForConnectionTask(final AndroidLauncher launcher, final Callback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(final Void... params) {
        // Loops without sleeping until isSignedIn returns true; if it never does, the callback is
        // never run.
        while (!launcher.isSignedIn()) { }
        return null;
    }

    @Override
    protected final void onPostExecute(final Void result) {
        super.onPostExecute(result);
        callback.invoke();
    }
}
