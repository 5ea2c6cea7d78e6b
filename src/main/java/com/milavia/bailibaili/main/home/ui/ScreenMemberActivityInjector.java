/*
 * Writes the ReportPresenter straight into the activity's field. This must happen before the
 * activity attaches the presenter.
 */
package com.milavia.bailibaili.main.home.ui;

import com.milavia.bailibaili.main.home.presenter.ReportPresenter;
import com.milavia.bailibaili.main.home.v.ScreenMemberActivity;

/**
 * Sets the injected presenter of ScreenMemberActivity (called by ActivityComponent).
 */
public final class ScreenMemberActivityInjector {

    public static void injectPresenter(ScreenMemberActivity instance, ReportPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
