/*
 * Produces WeightIntervalRequest objects for the dagger graph from a stored UseCaseModule and a
 * Provider of DataService.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.WeightIntervalRequest;
import javax.inject.Provider;

public final class WeightIntervalRequestFactory implements dagger.internal.Factory<WeightIntervalRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public WeightIntervalRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static WeightIntervalRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new WeightIntervalRequestFactory(module, repositoryProvider);
  }

  /**
   * On each call the provider supplies the repository and provideWeightIntervalRequest wraps it.
   * If the module returns null, checkNotNull throws a NullPointerException carrying the message
   * shown instead of returning it.
   */
  @Override
  public WeightIntervalRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideWeightIntervalRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
