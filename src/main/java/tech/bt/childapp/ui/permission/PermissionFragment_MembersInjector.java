/*
 * Supplies a PermissionFragment with its feature manager. injectMembers reads one
 * PelrarenFeatureManager from the provider stored at construction and passes it to the static
 * helper, which assigns the fragment's field.
 */
package tech.bt.childapp.ui.permission;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.btmain.PelrarenFeatureManager;

/**
 * This writes PermissionFragment.pelrarenFeatureManager directly, so the field must stay non-private
 * and reachable from this package.
 */
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider;

  public PermissionFragment_MembersInjector(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    this.pelrarenFeatureManagerProvider = pelrarenFeatureManagerProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched from it until injectMembers is called.
   */
  public static MembersInjector<PermissionFragment> create(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider) {
    return new PermissionFragment_MembersInjector(pelrarenFeatureManagerProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    // Each call asks the provider again, so repeated injection replaces the field with the latest
    // manager it returns.
    injectPelrarenFeatureManager(instance, pelrarenFeatureManagerProvider.get());
  }

  public static void injectPelrarenFeatureManager(PermissionFragment instance,
      PelrarenFeatureManager pelrarenFeatureManager) {
    instance.pelrarenFeatureManager = pelrarenFeatureManager;
  }
}
