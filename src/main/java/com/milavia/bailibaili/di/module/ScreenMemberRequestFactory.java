/*
 * Produces ScreenMemberRequest objects from a UseCaseModule and a DataService. It works either
 * through the stored Provider via get, or directly through a static method that needs no factory
 * instance.
 */
package com.milavia.bailibaili.di.module;

import com.milavia.bailibaili.net.DataService;
import com.milavia.bailibaili.net.c.ScreenMemberRequest;
import javax.inject.Provider;

public final class ScreenMemberRequestFactory implements dagger.internal.Factory<ScreenMemberRequest> {
  private final UseCaseModule module;
  private final Provider<DataService> repositoryProvider;

  public ScreenMemberRequestFactory(UseCaseModule module, Provider<DataService> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Uses the module and repository passed as arguments, ignoring both fields. As in get, a null
   * from the module causes a NullPointerException with this message.
   */
  public static ScreenMemberRequest provideScreenMemberRequest(UseCaseModule instance,
                                                    DataService repository) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideScreenMemberRequest(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenMemberRequest get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideScreenMemberRequest(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
