/*
 * Produces LoginRequest objects for the dagger graph from a stored UseCaseModule and a Provider of
 * DataService.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.LoginRequest;
import javax.inject.Provider;

public final class LoginRequestFactory implements dagger.internal.Factory<LoginRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public LoginRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static LoginRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new LoginRequestFactory(module, repositoryProvider);
  }

  /**
   * The DataService is taken from the provider at call time and given to provideLoginRequest. A
   * null return makes checkNotNull throw a NullPointerException with the message shown.
   */
  @Override
  public LoginRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideLoginRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
