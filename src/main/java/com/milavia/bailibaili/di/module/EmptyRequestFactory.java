/*
 * Produces EmptyRequest objects from a UseCaseModule and a DataService. It can do this either
 * through the stored Provider via get, or directly through a static method.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.EmptyRequest;
import javax.inject.Provider;

public final class EmptyRequestFactory implements dagger.internal.Factory<EmptyRequest> {
  private final Provider<DataService> repositoryProvider;

  private final UseCaseModule module;

  public EmptyRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Takes the module and repository as arguments instead of using the fields, so no factory
   * instance is needed. A null result still fails with a NullPointerException.
   */
  public static EmptyRequest provideEmptyRequest(UseCaseModule instance,
                                             DataService repository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideEmptyRequest(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideEmptyRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
