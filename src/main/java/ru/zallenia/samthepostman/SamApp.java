/*
 * Application subclass whose onCreate only calls the base implementation.
 */
package ru.zallenia.samthepostman;

import android.app.Application;

public class SamApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
