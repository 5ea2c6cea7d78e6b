/*
 * Produces DailyOrderNumRequest objects for the dagger graph from a stored UseCaseModule and a
 * Provider of DataService.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.DailyOrderNumRequest;
import javax.inject.Provider;

public final class DailyOrderNumRequestFactory implements dagger.internal.Factory<DailyOrderNumRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public DailyOrderNumRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DailyOrderNumRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new DailyOrderNumRequestFactory(module, repositoryProvider);
  }

  /**
   * Each call first takes a DataService from the provider, then has the module wrap it in a
   * request. checkNotNull turns a null result into a NullPointerException carrying the message
   * shown.
   */
  @Override
  public DailyOrderNumRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideDailyOrderNumRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
