/*
 * Produces OrderDetailsRequest objects by pairing a UseCaseModule with a Provider of DataService,
 * both set once in the constructor.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.OrderDetailsRequest;
import javax.inject.Provider;

public final class OrderDetailsRequestFactory implements dagger.internal.Factory<OrderDetailsRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public OrderDetailsRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static OrderDetailsRequestFactory create(UseCaseModule module,
                                       Provider<DataService> repositoryProvider) {
    return new OrderDetailsRequestFactory(module, repositoryProvider);
  }

  /**
   * Each call reads the provider, then asks the module to build the request around that
   * repository. checkNotNull throws a NullPointerException with this message if the module returns
   * null.
   */
  @Override
  public OrderDetailsRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideOrderDetailsRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
