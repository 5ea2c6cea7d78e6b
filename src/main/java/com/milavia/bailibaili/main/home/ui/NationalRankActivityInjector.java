/*
 * Sets the presenter field of NationalRankActivity directly from the given HomePlaceholder.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.HomePlaceholder;
import com.milavia.bailibaili.main.home.v.NationalRankActivity;

public final class NationalRankActivityInjector {

    public static void injectPresenter(NationalRankActivity activity, HomePlaceholder presenter) {
        activity.presenter = presenter;
    }
}
