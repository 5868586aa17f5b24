/*
 * Injects the single feature manager field of a BatteryPermissionFragment. The provider passed to
 * the constructor or to create is kept. On each injectMembers call it is asked for a
 * PelrarenFeatureManager, which the static helper then writes into the fragment.
 */
package tech.bt.childapp.ui.permission;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.btmain.PelrarenFeatureManager;

/**
 * This writes BatteryPermissionFragment.pelrarenFeatureManager directly, so the field must stay
 * non-private and reachable from this package.
 */
public final class BatteryPermissionFragment_MembersInjector implements MembersInjector<BatteryPermissionFragment> {
  private final Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider;

  public BatteryPermissionFragment_MembersInjector(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    this.pelrarenFeatureManagerProvider = pelrarenFeatureManagerProvider;
  }

  /**
   * Static factory that only wraps the provider; it requests no manager until injectMembers runs.
   */
  public static MembersInjector<BatteryPermissionFragment> create(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    return new BatteryPermissionFragment_MembersInjector(pelrarenFeatureManagerProvider);
  }

  @Override
  public void injectMembers(BatteryPermissionFragment instance) {
    // The provider is queried once per call, so injecting again overwrites the field with the
    // newly returned manager.
    injectPelrarenFeatureManager(instance, pelrarenFeatureManagerProvider.get());
  }

  public static void injectPelrarenFeatureManager(BatteryPermissionFragment instance,
      PelrarenFeatureManager pelrarenFeatureManager) {
    instance.pelrarenFeatureManager = pelrarenFeatureManager;
  }
}
