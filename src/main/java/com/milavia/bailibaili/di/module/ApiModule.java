/*
 * Supplies a RetrofitService by passing its class object to createService.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.RetrofitClient;
import com.milavia.bailibaili.net.RetrofitService;

final public class ApiModule {

    public final RetrofitService provideApiService() {
        return createService(RetrofitService.class);
    }

    /**
     * The caller's Class token decides what is built: the object returned by
     * RetrofitClient.Companion.getInstance() creates an instance typed T for that class.
     */
    private <T> T createService(Class<T> apiServiceClazz) {
        return RetrofitClient.Companion.getInstance().create(apiServiceClazz);

    }
}
