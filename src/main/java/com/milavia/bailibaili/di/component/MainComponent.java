/*
 * Fills the injected fields of seven fragment types with presenters and network request objects,
 * all built on the client from a NetDependencies. The builder supplies the dependencies and a
 * UseCaseModule. initialize stores them, creates a client provider and wraps six request factories
 * in memoizing providers. Each public inject method forwards to a private Impl method, which
 * passes a new presenter and a request to the fragment's injector or binder. Requests from the six
 * memoized providers are created once and shared across all injections by this component. The
 * EmptyRequest and ScreenMemberRequest are built again on each injection, by calls that go
 * straight to netDependencies.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.di.module.FragmentModule;
import com.milavia.bailibaili.di.module.AreaOrderDistributionRequestFactory;
import com.milavia.bailibaili.di.module.DailyOrderNumRequestFactory;
import com.milavia.bailibaili.di.module.DataOverviewRequestFactory;
import com.milavia.bailibaili.di.module.EmptyRequestFactory;
import com.milavia.bailibaili.di.module.OrderDetailsRequestFactory;
import com.milavia.bailibaili.di.module.ProfitAnalysisRequestFactory;
import com.milavia.bailibaili.di.module.ScreenMemberRequestFactory;
import com.milavia.bailibaili.di.module.WeightIntervalRequestFactory;
import com.milavia.bailibaili.di.module.UseCaseModule;
import com.milavia.bailibaili.main.b.b.OrderDetailsPresenter;
import com.milavia.bailibaili.main.order.ui.BillFragment;
import com.milavia.bailibaili.main.order.ui.BillFragmentInjector;
import com.milavia.bailibaili.main.mine.presenter.LogoutPresenter;
import com.milavia.bailibaili.main.mine.view.LogoutInjector;
import com.milavia.bailibaili.main.mine.view.MineFragment;
import com.milavia.bailibaili.main.home.presenter.AreaOrderPresenter;
import com.milavia.bailibaili.main.home.presenter.DailyOrderPresenter;
import com.milavia.bailibaili.main.home.presenter.OverviewPresenter;
import com.milavia.bailibaili.main.home.presenter.ScreenPresenter;
import com.milavia.bailibaili.main.home.presenter.WeightIntervalPresenter;
import com.milavia.bailibaili.main.home.v.AreaOrderFragment;
import com.milavia.bailibaili.main.home.ui.AreaOrderInjector;
import com.milavia.bailibaili.main.home.ui.DailyOrderBinder;
import com.milavia.bailibaili.main.home.ui.DailyOrderFragment;
import com.milavia.bailibaili.main.home.ui.DataAnalysisFragmentInjector;
import com.milavia.bailibaili.main.home.ui.HomeDataAnalysisFragment;
import com.milavia.bailibaili.main.home.ui.HomeFragment;
import com.milavia.bailibaili.main.home.ui.HomeFragmentInjector;
import com.milavia.bailibaili.main.home.ui.HomeInjector;
import com.milavia.bailibaili.main.home.ui.WeightIntervalFragment;
import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.AreaOrderDistributionRequest;
import com.milavia.bailibaili.net.c.DailyOrderNumRequest;
import com.milavia.bailibaili.net.c.DataOverviewRequest;
import com.milavia.bailibaili.net.c.EmptyRequest;
import com.milavia.bailibaili.net.c.OrderDetailsRequest;
import com.milavia.bailibaili.net.c.ProfitAnalysisRequest;
import com.milavia.bailibaili.net.c.ScreenMemberRequest;
import com.milavia.bailibaili.net.c.WeightIntervalRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every field is set in initialize and never reassigned, so the inject methods can run any number
 * of times on one instance.
 */
public final class MainComponent implements MainMembersInjector {
    /**
     * These six providers are DoubleCheck wrappers: the first get() builds the request and later
     * calls return it, so all fragments of one kind share one request object.
     */
    private Provider<DataOverviewRequest> dataOverviewProvider;

    private Provider<ProfitAnalysisRequest> profitAnalysisProvider;

    private Provider<WeightIntervalRequest> weightIntervalProvider;

    private Provider<AreaOrderDistributionRequest> areaOrderDistributionProvider;

    private Provider<DailyOrderNumRequest> dailyOrderNumProvider;

    private Provider<OrderDetailsRequest> orderDetailsProvider;

    /**
     * Read by getEmptyRequest and getScreenMemberRequest, the two requests that do not go through
     * a memoized provider.
     */
    private UseCaseModule useCaseModule;

    private NetDependencies netDependencies;

    private MainComponent(MainComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * The only way to construct the component, because the constructor is private and runs
     * initialize.
     */
    public static MainComponentBuilder builder() {
        return new MainComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainComponentBuilder builder) {
        // These fields must be stored before any fragment is injected, because
        // getEmptyRequest() and getScreenMemberRequest() read them.
        this.useCaseModule = builder.useCaseModule;
        this.netDependencies = builder.netDependencies;
        // Created after the fields above and before the six factories, each of which receives it;
        // if it were created later, the factories would receive null.
        this.clientProvider = new MainClientProvider(builder.netDependencies);
        // Example: the first HomeDataAnalysisFragment injection calls dataOverviewProvider.get(),
        // which creates the request; a second injection gets that same object back.
        this.dataOverviewProvider =
                DoubleCheck.provider(DataOverviewRequestFactory.create(builder.useCaseModule, clientProvider));
        this.profitAnalysisProvider =
                DoubleCheck.provider(ProfitAnalysisRequestFactory.create(builder.useCaseModule, clientProvider));
        this.weightIntervalProvider =
                DoubleCheck.provider(WeightIntervalRequestFactory.create(builder.useCaseModule, clientProvider));
        this.areaOrderDistributionProvider =
                DoubleCheck.provider(AreaOrderDistributionRequestFactory.create(builder.useCaseModule, clientProvider));
        this.dailyOrderNumProvider =
                DoubleCheck.provider(DailyOrderNumRequestFactory.create(builder.useCaseModule, clientProvider));
        this.orderDetailsProvider =
                DoubleCheck.provider(OrderDetailsRequestFactory.create(builder.useCaseModule, clientProvider));
    }

    private EmptyRequest getEmptyRequest() {
        // A null client fails here with NullPointerException carrying the message below, before
        // EmptyRequestFactory is called.
        return EmptyRequestFactory.provideEmptyRequest(
                useCaseModule, Preconditions.checkNotNull(netDependencies.getClient(), "Cannot return null from a non-@Nullable component method"));
    }

    private BillFragment injectBillFragmentImpl(BillFragment instance) {
        // The presenter is new for each fragment, while the OrderDetailsRequest is the memoized
        // one shared by every BillFragment this component injects.
        BillFragmentInjector.injectPresenter(instance, new OrderDetailsPresenter());
        BillFragmentInjector.injectOrderDetails(instance, orderDetailsProvider.get());
        return instance;
    }

    private MineFragment injectMineFragmentImpl(MineFragment instance) {
        LogoutInjector.setPresenter(instance, new LogoutPresenter());
        // This calls getEmptyRequest(), so each MineFragment receives its own EmptyRequest.
        LogoutInjector.setLogoutApi(instance, getEmptyRequest());
        return instance;
    }

    private AreaOrderFragment injectAreaOrderFragmentImpl(AreaOrderFragment instance) {
        AreaOrderInjector.setPresenter(instance, new AreaOrderPresenter());
        // Comes from the memoized provider, so a recreated AreaOrderFragment receives the same
        // request object as the one before it.
        AreaOrderInjector.setAreaOrderDistribution(instance, areaOrderDistributionProvider.get());
        return instance;
    }

    private DailyOrderFragment injectDailyOrderFragmentImpl(DailyOrderFragment instance) {
        // Same pattern as the other Impl methods: a fresh DailyOrderPresenter with the shared
        // DailyOrderNumRequest.
        DailyOrderBinder.setPresenter(instance, new DailyOrderPresenter());
        DailyOrderBinder.setDailyOrderNum(instance, dailyOrderNumProvider.get());
        return instance;
    }

    private HomeDataAnalysisFragment injectHomeDataAnalysisFragmentImpl(HomeDataAnalysisFragment instance) {
        DataAnalysisFragmentInjector.setPresenter(instance, new OverviewPresenter());
        // Two independent memoized providers: the data overview request and the profit analysis
        // request are each created on first use and then reused.
        DataAnalysisFragmentInjector.setDataOverview(instance, dataOverviewProvider.get());
        DataAnalysisFragmentInjector.setProfitAnalysis(instance, profitAnalysisProvider.get());
        return instance;
    }

    private HomeFragment injectHomeFragmentImpl(HomeFragment instance) {
        HomeFragmentInjector.setPresenter(instance, new ScreenPresenter());
        // This calls getScreenMemberRequest(), which builds a new ScreenMemberRequest on every
        // injection.
        HomeFragmentInjector.setScreenMember(instance, getScreenMemberRequest());
        return instance;
    }

    private WeightIntervalFragment injectWeightIntervalFragmentImpl(WeightIntervalFragment instance) {
        HomeInjector.setPresenter(instance, new WeightIntervalPresenter());
        // Shared WeightIntervalRequest, created the first time any WeightIntervalFragment is
        // injected.
        HomeInjector.setWeightInterval(instance, weightIntervalProvider.get());
        return instance;
    }

    /**
     * Read only inside initialize, where it is handed to the six factories; fragment injection
     * never calls it.
     */
    private MainClientProvider clientProvider;

    private ScreenMemberRequest getScreenMemberRequest() {
        // Unlike the six memoized requests, this calls netDependencies.getClient() every time and
        // skips clientProvider; a null client throws NullPointerException.
        return ScreenMemberRequestFactory.provideScreenMemberRequest(
                useCaseModule, Preconditions.checkNotNull(netDependencies.getClient(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void injectBillFragment(BillFragment instance) {
        injectBillFragmentImpl(instance);
    }

    @Override
    public void injectMineFragment(MineFragment instance) {
        injectMineFragmentImpl(instance);
    }

    @Override
    public void injectAreaOrderFragment(AreaOrderFragment instance) {
        injectAreaOrderFragmentImpl(instance);
    }

    @Override
    public void injectDailyOrderFragment(DailyOrderFragment instance) {
        injectDailyOrderFragmentImpl(instance);
    }

    @Override
    public void injectHomeDataAnalysisFragment(HomeDataAnalysisFragment instance) {
        injectHomeDataAnalysisFragmentImpl(instance);
    }

    @Override
    public void injectHomeFragment(HomeFragment instance) {
        injectHomeFragmentImpl(instance);
    }

    @Override
    public void injectWeightIntervalFragment(WeightIntervalFragment instance) {
        injectWeightIntervalFragmentImpl(instance);
    }

    /**
     * Each build() call creates a separate component with its own memoized requests; later calls
     * reuse the UseCaseModule created by the first.
     */
    public static final class MainComponentBuilder {
        private UseCaseModule useCaseModule;

        private NetDependencies netDependencies;

        private MainComponentBuilder() {
        }

        // The module is only null-checked; it contributes nothing to this component.
        @Deprecated
        public MainComponentBuilder setFragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public MainComponentBuilder setNetDependencies(NetDependencies netDependencies) {
            // Null is rejected here with NullPointerException, so a bad argument never reaches
            // build().
            this.netDependencies = Preconditions.checkNotNull(netDependencies);
            return this;
        }

        /**
         * useCaseModule always becomes a default UseCaseModule, because no setter stores one. A
         * missing netDependencies throws IllegalStateException.
         */
        public MainMembersInjector build() {
            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }
            if (netDependencies == null) {
                throw new IllegalStateException(NetDependencies.class.getCanonicalName() + " must be set");
            }
            return new MainComponent(this);
        }
    }

    // Exposes the client of the upstream dependencies as a provider.
    private static class MainClientProvider implements Provider {
        private final NetDependencies netDependencies;

        MainClientProvider(NetDependencies netDependencies) {
            this.netDependencies = netDependencies;
        }

        public DataService getClient() {
            return Preconditions.checkNotNull(netDependencies.getClient(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getClient();
        }
    }
}
