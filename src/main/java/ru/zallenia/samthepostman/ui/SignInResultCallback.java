/*
 * When invoked, refreshes the menu's sign-in button and label from the platform state, ignoring
 * the boolean result.
 */
package ru.zallenia.samthepostman.ui;

import ru.zallenia.samthepostman.lifecycle.Callback;

final class SignInResultCallback implements Callback {

    final SignInListener owner;

    SignInResultCallback(SignInListener signInListener) {
        owner = signInListener;
    }

    @Override
    public void invoke() {
        owner.screen.updateSignInState(owner.game);
    }

}
