/*
 * Produces ProfitAnalysisRequest objects for the dagger graph from a stored UseCaseModule and a
 * Provider of DataService.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.ProfitAnalysisRequest;
import javax.inject.Provider;

public final class ProfitAnalysisRequestFactory implements dagger.internal.Factory<ProfitAnalysisRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public ProfitAnalysisRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProfitAnalysisRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new ProfitAnalysisRequestFactory(module, repositoryProvider);
  }

  /**
   * The repository is obtained from the provider on every call rather than cached here, then
   * passed to provideProfitAnalysisRequest. A null result is rejected with a NullPointerException
   * carrying this message.
   */
  @Override
  public ProfitAnalysisRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideProfitAnalysisRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
