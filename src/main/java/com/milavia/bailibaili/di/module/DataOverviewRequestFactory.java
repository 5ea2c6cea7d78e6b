/*
 * Produces DataOverviewRequest objects by pairing a UseCaseModule with a Provider of DataService,
 * both fixed at construction.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.DataOverviewRequest;
import javax.inject.Provider;

public final class DataOverviewRequestFactory implements dagger.internal.Factory<DataOverviewRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public DataOverviewRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static DataOverviewRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new DataOverviewRequestFactory(module, repositoryProvider);
  }

  /**
   * Each call pulls a fresh value from the provider and passes it to provideDataOverviewRequest. A
   * null from the module is never handed on; checkNotNull throws with the message instead.
   */
  @Override
  public DataOverviewRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideDataOverviewRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
