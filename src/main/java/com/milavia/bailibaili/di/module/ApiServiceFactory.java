/*
 * Adapts ApiModule to dagger's Factory interface, so each get call asks the module for a
 * RetrofitService. If the module returns null, checkNotNull throws a NullPointerException with the
 * given message.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.RetrofitService;

public final class ApiServiceFactory implements dagger.internal.Factory<RetrofitService> {
  private final ApiModule module;

  public ApiServiceFactory(ApiModule module) {
    this.module = module;
  }

  public static ApiServiceFactory create(ApiModule module) {
    return new ApiServiceFactory(module);
  }

  @Override
  public RetrofitService get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
