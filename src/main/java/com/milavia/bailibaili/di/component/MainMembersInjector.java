/*
 * Declares seven injection entry points, one for each fragment type; MainComponent implements
 * them, and MainComponentBuilder.build() returns this type instead of the component.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.main.order.ui.BillFragment;
import com.milavia.bailibaili.main.mine.view.MineFragment;
import com.milavia.bailibaili.main.home.v.AreaOrderFragment;
import com.milavia.bailibaili.main.home.ui.DailyOrderFragment;
import com.milavia.bailibaili.main.home.ui.HomeDataAnalysisFragment;
import com.milavia.bailibaili.main.home.ui.HomeFragment;
import com.milavia.bailibaili.main.home.ui.WeightIntervalFragment;

/**
 * Field-injection entry points for fragments. Each method applies only to the fragment type of its
 * parameter.
 */
public interface MainMembersInjector {
    void injectBillFragment(BillFragment instance);

    /**
     * MainComponent gives each MineFragment an EmptyRequest requested at injection time, not a
     * shared memoized one.
     */
    void injectMineFragment(MineFragment instance);

    void injectAreaOrderFragment(AreaOrderFragment instance);

    void injectDailyOrderFragment(DailyOrderFragment instance);

    void injectHomeDataAnalysisFragment(HomeDataAnalysisFragment instance);

    /**
     * HomeFragment likewise receives a ScreenMemberRequest built on each call, while the other
     * methods hand out memoized requests.
     */
    void injectHomeFragment(HomeFragment instance);

    void injectWeightIntervalFragment(WeightIntervalFragment instance);
}
