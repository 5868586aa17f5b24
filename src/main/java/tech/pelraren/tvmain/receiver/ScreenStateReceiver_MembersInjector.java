/*
 * Injects the single AppAccessManager field of an existing ScreenStateReceiver. injectMembers
 * takes a value from the stored provider and assigns it through a static setter.
 */
package tech.pelraren.tvmain.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.domain.business.AppAccessManager;

public final class ScreenStateReceiver_MembersInjector implements MembersInjector<ScreenStateReceiver> {
  private final Provider<AppAccessManager> appAccessManagerProvider;

  public ScreenStateReceiver_MembersInjector(Provider<AppAccessManager> appAccessManagerProvider) {
    this.appAccessManagerProvider = appAccessManagerProvider;
  }

  public static MembersInjector<ScreenStateReceiver> create(
      Provider<AppAccessManager> appAccessManagerProvider) {
    return new ScreenStateReceiver_MembersInjector(appAccessManagerProvider);
  }

  @Override
  public void injectMembers(ScreenStateReceiver instance) {
    injectAppAccessManager(instance, appAccessManagerProvider.get());
  }

  /**
   * Writes the field directly and overwrites any earlier value.
   */
  public static void injectAppAccessManager(ScreenStateReceiver instance,
      AppAccessManager appAccessManager) {
    instance.appAccessManager = appAccessManager;
  }
}
