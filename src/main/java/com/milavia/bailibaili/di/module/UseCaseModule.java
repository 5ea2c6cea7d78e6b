/*
 * Builds each request type around one DataService argument: every provide method constructs a new
 * request object from the repository it is given and returns it. The module holds no fields, so
 * calling two methods with the same repository yields two separate request objects sharing that
 * repository. Each method is called by a matching factory in this package, which fetches the
 * repository from a Provider and rejects a null result with checkNotNull.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.AreaOrderDistributionRequest;
import com.milavia.bailibaili.net.c.DailyOrderNumRequest;
import com.milavia.bailibaili.net.c.DataOverviewRequest;
import com.milavia.bailibaili.net.c.EmptyRequest;
import com.milavia.bailibaili.net.c.LoginRequest;
import com.milavia.bailibaili.net.c.OrderDetailsRequest;
import com.milavia.bailibaili.net.c.ProfitAnalysisRequest;
import com.milavia.bailibaili.net.c.ScreenMemberRequest;
import com.milavia.bailibaili.net.c.WeightIntervalRequest;

final public class UseCaseModule {

    /**
     * A new LoginRequest is made on every call, and nothing is cached. Any reuse of one instance
     * would have to come from whatever calls this method.
     */
    public final LoginRequest provideLoginRequest(DataService iRepository) {
        return new LoginRequest(iRepository);
    }

    public final DataOverviewRequest provideDataOverviewRequest(DataService iRepository) {
        return new DataOverviewRequest(iRepository);
    }

    public final ProfitAnalysisRequest provideProfitAnalysisRequest(DataService iRepository) {
        return new ProfitAnalysisRequest(iRepository);
    }

    public final WeightIntervalRequest provideWeightIntervalRequest(DataService iRepository) {
        return new WeightIntervalRequest(iRepository);
    }

    public final AreaOrderDistributionRequest provideAreaOrderDistributionRequest(DataService iRepository) {
        return new AreaOrderDistributionRequest(iRepository);
    }

    public final DailyOrderNumRequest provideDailyOrderNumRequest(DataService iRepository) {
        return new DailyOrderNumRequest(iRepository);
    }

    public final ScreenMemberRequest provideScreenMemberRequest(DataService iRepository) {
        return new ScreenMemberRequest(iRepository);
    }

    public final OrderDetailsRequest provideOrderDetailsRequest(DataService iRepository) {
        return new OrderDetailsRequest(iRepository);
    }

    public final EmptyRequest provideEmptyRequest(DataService iRepository) {
        return new EmptyRequest(iRepository);
    }

}
