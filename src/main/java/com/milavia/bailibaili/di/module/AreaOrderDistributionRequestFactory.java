/*
 * Builds AreaOrderDistributionRequest objects on demand for the dagger graph. It keeps a
 * UseCaseModule and a Provider of DataService, and combines the two only when get is called.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.AreaOrderDistributionRequest;
import javax.inject.Provider;

public final class AreaOrderDistributionRequestFactory implements dagger.internal.Factory<AreaOrderDistributionRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public AreaOrderDistributionRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AreaOrderDistributionRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new AreaOrderDistributionRequestFactory(module, repositoryProvider);
  }

  /**
   * The repository is fetched from the provider on each call, not at construction. A null from the
   * module becomes a NullPointerException with this message rather than being returned.
   */
  @Override
  public AreaOrderDistributionRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideAreaOrderDistributionRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
