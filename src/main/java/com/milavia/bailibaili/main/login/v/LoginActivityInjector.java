/*
 * Static setters that assign LoginActivity's login request, second request and presenter directly
 * to its fields. All must run before initViews uses the presenter and the login request.
 */
package com.milavia.bailibaili.main.login.v;

import com.milavia.bailibaili.main.login.b.LoginPresenter;
import com.milavia.bailibaili.net.c.EmptyRequest;
import com.milavia.bailibaili.net.c.LoginRequest;

/**
 * Sets the injected fields of LoginActivity, as ActivityComponent calls it.
 */
public final class LoginActivityInjector {

    /**
     * The private constructor means the class is never instantiated; only its static setters are
     * used.
     */
    private LoginActivityInjector() {
    }

    public static void setLogin(LoginActivity instance, LoginRequest login) {
        instance.login = login;
    }

    public static void setLogout(LoginActivity instance, EmptyRequest logout) {
        instance.logout = logout;
    }

    public static void setPresenter(LoginActivity instance, LoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
