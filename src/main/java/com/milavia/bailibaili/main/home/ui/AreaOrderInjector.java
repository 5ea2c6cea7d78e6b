/*
 * Static setters that assign an AreaOrderFragment's presenter and area order request directly to
 * its fields. Each must run before the fragment reads that field.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.AreaOrderPresenter;
import com.milavia.bailibaili.main.home.v.AreaOrderFragment;
import com.milavia.bailibaili.net.c.AreaOrderDistributionRequest;

public final class AreaOrderInjector {

    public static void setPresenter(AreaOrderFragment fragment, AreaOrderPresenter presenter) {
        fragment.mPresenter = presenter;
    }

    public static void setAreaOrderDistribution(AreaOrderFragment fragment, AreaOrderDistributionRequest request) {
        fragment.areaOrderDistribution = request;
    }
}
