/*
 * Static setters that write the presenter and the logout request into a MineFragment's fields; the
 * private constructor prevents instances, so only these static calls exist.
 */
package com.milavia.bailibaili.main.mine.view;

import com.milavia.bailibaili.main.mine.presenter.LogoutPresenter;
import com.milavia.bailibaili.net.c.EmptyRequest;

/**
 * Sets the injected fields of MineFragment, as MainComponent calls it.
 */
public final class LogoutInjector {

    private LogoutInjector() {
    }

    public static void setPresenter(MineFragment instance, LogoutPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void setLogoutApi(MineFragment instance, EmptyRequest logout) {
        instance.logout = logout;
    }
}
