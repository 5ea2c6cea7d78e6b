/*
 * Static setters that put a HomeFragment's ScreenPresenter and member request directly into its
 * fields. Both must run before initViews and initData read them.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.ScreenPresenter;
import com.milavia.bailibaili.net.c.ScreenMemberRequest;

/**
 * Sets the injected fields of HomeFragment (called by MainComponent).
 */
public final class HomeFragmentInjector {

    public static void setPresenter(HomeFragment instance, ScreenPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void setScreenMember(HomeFragment instance, ScreenMemberRequest request) {
        instance.screenMemberRequest = request;
    }
}
