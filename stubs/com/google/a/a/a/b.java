/*
 * Stand-in, part of the sign-in helper: reports a sign-in failure when run.
 */
package com.google.a.a.a;

public final class b implements Runnable {
    private final a helper;

    public b(a helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.a(false);
    }
}
