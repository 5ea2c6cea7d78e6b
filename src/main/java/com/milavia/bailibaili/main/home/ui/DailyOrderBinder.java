/*
 * Static setters that write a DailyOrderFragment's presenter and request fields directly. They
 * must run before the fragment's initViews or load reads those fields.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.DailyOrderPresenter;
import com.milavia.bailibaili.net.c.DailyOrderNumRequest;

/**
 * Sets the injected fields of DailyOrderFragment (called by MainComponent).
 */
public final class DailyOrderBinder {

    public static void setPresenter(DailyOrderFragment instance, DailyOrderPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void setDailyOrderNum(DailyOrderFragment instance, DailyOrderNumRequest request) {
        instance.dailyOrderNum = request;
    }
}
