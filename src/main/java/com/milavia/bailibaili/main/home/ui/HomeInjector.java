/*
 * Static setters that write a WeightIntervalFragment's presenter and weight interval request into
 * its fields. Both must run before the fragment attaches or loads.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.WeightIntervalPresenter;
import com.milavia.bailibaili.net.c.WeightIntervalRequest;

/**
 * Sets the injected fields of WeightIntervalFragment (called by MainComponent).
 */
public final class HomeInjector {

    public static void setPresenter(WeightIntervalFragment instance, WeightIntervalPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void setWeightInterval(WeightIntervalFragment instance, WeightIntervalRequest request) {
        instance.weightInterval = request;
    }
}
