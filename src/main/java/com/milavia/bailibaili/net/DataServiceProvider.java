/*
 * A Dagger Factory whose get() asks the RetrofitService provider again each time and wraps the
 * result in a new DataServiceImpl. Any sharing must therefore come from the scope that holds the
 * factory, and whether the service itself is shared depends on its provider. create only calls the
 * constructor.
 */
package com.milavia.bailibaili.net;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplies a new DataServiceImpl over the provided RetrofitService on each get().
 */
public final class DataServiceProvider implements Factory<DataServiceImpl> {
    private final Provider<RetrofitService> serviceProvider;

    public DataServiceProvider(Provider<RetrofitService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static DataServiceProvider create(Provider<RetrofitService> serviceProvider) {
        return new DataServiceProvider(serviceProvider);
    }

    @Override
    public DataServiceImpl get() {
        return new DataServiceImpl(serviceProvider.get());
    }
}
