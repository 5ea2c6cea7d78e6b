/*
 * Binds the DataService type to DataServiceImpl. provideRepository returns the object it is given
 * unchanged, so callers receive exactly the DataServiceImpl instance passed in.
 */
package com.milavia.bailibaili.di.module;

import android.app.Application;
import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.DataServiceImpl;

final public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    public final DataService provideRepository(DataServiceImpl netRepository) {
        return netRepository;
    }
}
