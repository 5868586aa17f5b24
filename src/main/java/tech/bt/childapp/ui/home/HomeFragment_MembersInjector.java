/*
 * Fills the two injected fields of a HomeFragment. injectMembers pulls a PelrarenFeatureManager
 * and a WorkManager from the providers passed in at construction and hands each to a static helper
 * that writes the field directly. Because the helpers assign the fields themselves, both fields
 * must stay non-private and reachable from this package.
 */
package tech.bt.childapp.ui.home;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.btmain.PelrarenFeatureManager;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public HomeFragment_MembersInjector(Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    this.pelrarenFeatureManagerProvider = pelrarenFeatureManagerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Only wraps the providers; neither is called until injectMembers runs.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider,
      Provider<WorkManager> workManagerProvider) {
    return new HomeFragment_MembersInjector(pelrarenFeatureManagerProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The feature manager is set before the work manager. Each provider is asked once per call, so
    // injecting the same fragment twice overwrites both fields.
    injectPelrarenFeatureManager(instance, pelrarenFeatureManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  public static void injectPelrarenFeatureManager(HomeFragment instance,
      PelrarenFeatureManager pelrarenFeatureManager) {
    instance.pelrarenFeatureManager = pelrarenFeatureManager;
  }

  public static void injectWorkManager(HomeFragment instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
