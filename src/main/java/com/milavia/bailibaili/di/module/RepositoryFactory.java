/*
 * Supplies DataService to the dagger graph. It takes a DataServiceImpl from its provider and
 * passes it through ApplicationModule.provideRepository, which returns it unchanged.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.DataServiceImpl;
import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<DataService> {
    private final ApplicationModule module;
    private final Provider<DataServiceImpl> netRepositoryProvider;

    public RepositoryFactory(ApplicationModule module,
                             Provider<DataServiceImpl> netRepositoryProvider) {
        this.module = module;
        this.netRepositoryProvider = netRepositoryProvider;
    }

    public static RepositoryFactory create(ApplicationModule module, Provider<DataServiceImpl> netRepositoryProvider) {
        return new RepositoryFactory(module, netRepositoryProvider);
    }

    /**
     * Since provideRepository returns its argument, a null here can only come from the provider.
     * checkNotNull then throws a NullPointerException with the message shown.
     */
    @Override
    public DataService get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideRepository(netRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
