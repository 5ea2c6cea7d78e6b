/*
 * Produces the DataService client that the activity and fragment components draw on. initialize
 * chains three providers. The first is a memoized RetrofitService from the API module, the second
 * a DataServiceProvider built over it, and the third a memoized repository provider that combines
 * that provider with the application module. Because the last provider is memoized, getClient()
 * returns the same DataService on every call for one NetComponent.
 */
package com.milavia.bailibaili.di.component;

import com.milavia.bailibaili.di.module.ApiModule;
import com.milavia.bailibaili.di.module.ApiServiceFactory;
import com.milavia.bailibaili.di.module.ApplicationModule;
import com.milavia.bailibaili.di.module.RepositoryFactory;
import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.DataServiceProvider;
import com.milavia.bailibaili.net.RetrofitService;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetComponent implements NetDependencies {
    private Provider<RetrofitService> retrofitServiceProvider;

    private DataServiceProvider dataServiceImplProvider;

    private Provider<DataService> serviceProvider;

    private ApplicationModule applicationModule;

    private NetComponent(NetComponentBuilder builder) {
        initialize(builder);
    }

    public static NetComponentBuilder builder() {
        return new NetComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetComponentBuilder builder) {
        // Order matters: each provider takes the one created on the line before it, so reordering
        // these lines would pass null.
        this.retrofitServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.apiModule));
        this.dataServiceImplProvider = DataServiceProvider.create(retrofitServiceProvider);
        this.serviceProvider =
                DoubleCheck.provider(RepositoryFactory.create(builder.applicationModule, dataServiceImplProvider));
        this.applicationModule = builder.applicationModule;
    }

    @Override
    public DataService getClient() {
        // The first call creates the DataService through the provider chain; later calls return
        // the cached one.
        return serviceProvider.get();
    }

    public static final class NetComponentBuilder {
        private ApplicationModule applicationModule;

        private ApiModule apiModule;

        private NetComponentBuilder() {
        }

        /**
         * applicationModule is mandatory. apiModule has no setter, so it always falls back to a new
         * ApiModule.
         */
        public NetDependencies build() {
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new NetComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so the IllegalStateException in build()
         * only signals that this setter was never called.
         */
        public NetComponentBuilder setApplicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }
}
