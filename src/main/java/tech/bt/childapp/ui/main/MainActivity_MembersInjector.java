/*
 * Sets the feature manager on a MainActivity. injectMembers takes one PelrarenFeatureManager from
 * the provider held since construction and passes it to the static helper that assigns the field.
 */
package tech.bt.childapp.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.btmain.PelrarenFeatureManager;

/**
 * This writes MainActivity.pelrarenFeatureManager directly, so that field must remain non-private and
 * reachable from this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider;

  public MainActivity_MembersInjector(Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    this.pelrarenFeatureManagerProvider = pelrarenFeatureManagerProvider;
  }

  /**
   * Only wraps the provider, so no manager is requested until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    return new MainActivity_MembersInjector(pelrarenFeatureManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked on every call, so a second injection replaces the field with whatever
    // the provider then returns.
    injectPelrarenFeatureManager(instance, pelrarenFeatureManagerProvider.get());
  }

  public static void injectPelrarenFeatureManager(MainActivity instance,
      PelrarenFeatureManager pelrarenFeatureManager) {
    instance.pelrarenFeatureManager = pelrarenFeatureManager;
  }
}
