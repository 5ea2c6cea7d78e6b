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
 * parameter, whatever its name says.
 */
public interface MainMembersInjector {
    void injectFavoritePage(BillFragment instance);

    void injectMineFragment(MineFragment instance);

    void injectAreaOrderFragment(AreaOrderFragment instance);

    void injectRecommendPage(DailyOrderFragment instance);

    void injectRankPage(HomeDataAnalysisFragment instance);

    void injectSearchPage(HomeFragment instance);

    void injectMinePage(WeightIntervalFragment instance);
}
