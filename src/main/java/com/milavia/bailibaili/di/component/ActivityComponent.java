/*
 * Builds and fills the injected fields of four activity types from one set of network
 * dependencies. The builder collects a NetDependencies and a UseCaseModule. initialize then wires
 * a client provider into a memoized LoginRequest provider. Each public inject method forwards to a
 * private Impl method, which calls the matching injector or binder. The LoginRequest is created
 * once per component and shared by the splash and login screens. Presenters and the logout
 * EmptyRequest are created again on every injection. A component can only be reached through
 * build(), so it is fully initialized before any inject call.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.di.module.ActivityModule;
import com.milavia.bailibaili.di.module.LoginRequestFactory;
import com.milavia.bailibaili.di.module.EmptyRequestFactory;
import com.milavia.bailibaili.di.module.UseCaseModule;
import com.milavia.bailibaili.main.SplashActivity;
import com.milavia.bailibaili.main.SplashBinder;
import com.milavia.bailibaili.main.home.presenter.HomePlaceholder;
import com.milavia.bailibaili.main.home.presenter.ReportPresenter;
import com.milavia.bailibaili.main.home.v.NationalRankActivity;
import com.milavia.bailibaili.main.home.ui.NationalRankActivityInjector;
import com.milavia.bailibaili.main.home.v.ScreenMemberActivity;
import com.milavia.bailibaili.main.home.ui.ScreenMemberActivityInjector;
import com.milavia.bailibaili.main.login.b.LoginPresenter;
import com.milavia.bailibaili.main.login.v.LoginActivity;
import com.milavia.bailibaili.main.login.v.LoginActivityInjector;
import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.EmptyRequest;
import com.milavia.bailibaili.net.c.LoginRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every field is assigned in initialize and never reassigned, so one instance can inject any
 * number of activities.
 */
public final class ActivityComponent implements ActivityMembersInjector {
    /**
     * DoubleCheck memoizes this provider: the first get() creates the LoginRequest and every later
     * get() returns that same object.
     */
    private Provider<LoginRequest> loginRequestProvider;

    /**
     * These two copies are read only by getEmptyRequest; the LoginRequest factory already received
     * the builder's module directly.
     */
    private UseCaseModule useCaseModule;

    private NetDependencies netDependencies;

    private ActivityComponent(ActivityComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * The only way to get an instance, because the constructor is private and is the only caller
     * of initialize.
     */
    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityComponentBuilder builder) {
        // This must run before loginRequestProvider is built, because the factory takes
        // clientProvider.
        // If the order is swapped, the factory receives a null provider.
        this.clientProvider = new ClientProvider(builder.netDependencies);
        this.loginRequestProvider =
                DoubleCheck.provider(LoginRequestFactory.create(builder.useCaseModule, clientProvider));
        this.useCaseModule = builder.useCaseModule;
        this.netDependencies = builder.netDependencies;
    }

    @Override
    public void injectSplashActivity(SplashActivity instance) {
        injectSplashActivityImpl(instance);
    }

    /**
     * Read only in initialize, where it is handed to the LoginRequest factory; no inject method
     * uses it directly.
     */
    private ClientProvider clientProvider;

    private SplashActivity injectSplashActivityImpl(SplashActivity instance) {
        // Example: SplashActivity is injected first and this get() creates the LoginRequest; a
        // later LoginActivity injection receives the very same object.
        SplashBinder.setLogin(instance, loginRequestProvider.get());
        return instance;
    }

    private NationalRankActivity injectNationalRankActivityImpl(NationalRankActivity instance) {
        // No caching here, so each NationalRankActivity gets its own new presenter.
        NationalRankActivityInjector.injectPresenter(instance, new HomePlaceholder());
        return instance;
    }

    private ScreenMemberActivity injectScreenMemberActivityImpl(ScreenMemberActivity instance) {
        ScreenMemberActivityInjector.injectPresenter(instance, new ReportPresenter());
        return instance;
    }

    private LoginActivity injectLoginActivityImpl(LoginActivity instance) {
        LoginActivityInjector.setLogin(instance, loginRequestProvider.get());
        // Not memoized, unlike setLogin: each LoginActivity injection runs provideEmptyRequest and
        // a fresh getClient lookup.
        LoginActivityInjector.setLogout(instance, getEmptyRequest());
        LoginActivityInjector.setPresenter(instance, new LoginPresenter());
        return instance;
    }

    @Override
    public void injectNationalRankActivity(NationalRankActivity instance) {
        injectNationalRankActivityImpl(instance);
    }

    @Override
    public void injectScreenMemberActivity(ScreenMemberActivity instance) {
        injectScreenMemberActivityImpl(instance);
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
        injectLoginActivityImpl(instance);
    }

    private EmptyRequest getEmptyRequest() {
        // Takes the client straight from netDependencies rather than through clientProvider; a
        // null client throws NullPointerException with this message before the factory runs.
        return EmptyRequestFactory.provideEmptyRequest(
                useCaseModule, Preconditions.checkNotNull(netDependencies.getClient(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each build() call creates a separate component with its own memoized LoginRequest; later
     * calls reuse the UseCaseModule created by the first.
     */
    public static final class ActivityComponentBuilder {
        private UseCaseModule useCaseModule;

        private NetDependencies netDependencies;

        private ActivityComponentBuilder() {
        }

        /**
         * No setter stores useCaseModule, so it is always the default UseCaseModule. netDependencies
         * has no default, and leaving it unset makes build() throw.
         */
        public ActivityMembersInjector build() {
            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }
            if (netDependencies == null) {
                throw new IllegalStateException(NetDependencies.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(this);
        }

        // The module is only null-checked; it contributes nothing to this component.
        @Deprecated
        public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ActivityComponentBuilder setNetDependencies(NetDependencies netDependencies) {
            // Null is rejected here with NullPointerException, so the IllegalStateException in
            // build() only means this setter was never called.
            this.netDependencies = Preconditions.checkNotNull(netDependencies);
            return this;
        }
    }

    // Exposes the client of the upstream dependencies as a provider.
    private static class ClientProvider implements Provider {
        private final NetDependencies netDependencies;

        ClientProvider(NetDependencies netDependencies) {
            this.netDependencies = netDependencies;
        }

        /**
         * This asks the upstream dependencies again on every get() and caches nothing. It rejects
         * a null client in the same way as getEmptyRequest().
         */
        public DataService getClient() {
            return Preconditions.checkNotNull(netDependencies.getClient(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            // Returns the client typed as Object because this class implements the raw Provider
            // interface.
            return getClient();
        }
    }
}
