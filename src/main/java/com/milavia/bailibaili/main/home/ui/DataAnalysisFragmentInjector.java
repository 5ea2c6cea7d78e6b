/*
 * Static setters that write a HomeDataAnalysisFragment's presenter and its two requests straight
 * into its fields. All three must run before the fragment's load uses them.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.OverviewPresenter;
import com.milavia.bailibaili.net.c.DataOverviewRequest;
import com.milavia.bailibaili.net.c.ProfitAnalysisRequest;

/**
 * Sets the injected fields of HomeDataAnalysisFragment (called by MainComponent).
 */
public final class DataAnalysisFragmentInjector {

    public static void setPresenter(HomeDataAnalysisFragment instance, OverviewPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void setDataOverview(HomeDataAnalysisFragment instance, DataOverviewRequest request) {
        instance.dataOverview = request;
    }

    public static void setProfitAnalysis(HomeDataAnalysisFragment instance, ProfitAnalysisRequest request) {
        instance.profitAnalysis = request;
    }
}
