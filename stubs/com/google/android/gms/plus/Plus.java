/*
 * Stand-in for Google+ sign-in (no registry serves it): clearing the default account forgets
 * the account that the client signed in with.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public final class Plus {
    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope();
    public static final AccountApiImpl AccountApi = new AccountApiImpl();

    public static final class AccountApiImpl {
        public void clearDefaultAccount(GoogleApiClient client) {
            client.account = null;
        }
    }
}
