/*
 * Fills the coroutine scope and shared-preferences helper fields of a BtFirebaseMessagingService
 * from two Dagger providers. The constructor, or the equivalent static create factory, only stores
 * the providers. Nothing is fetched until injectMembers runs. It then asks each provider for one
 * value and passes it to a static setter that writes the target's field directly.
 */
package tech.pelraren.tvmain.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper;

public final class BtFirebaseMessagingService_MembersInjector implements MembersInjector<BtFirebaseMessagingService> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public BtFirebaseMessagingService_MembersInjector(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  public static MembersInjector<BtFirebaseMessagingService> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new BtFirebaseMessagingService_MembersInjector(coroutineScopeProvider, sharedPreferencesHelperProvider);
  }

  @Override
  public void injectMembers(BtFirebaseMessagingService instance) {
    // The scope is assigned before the preferences helper. Both get calls run again on every call,
    // so injecting the same service twice overwrites both fields with whatever the providers
    // return the second time.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
  }

  public static void injectCoroutineScope(BtFirebaseMessagingService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectSharedPreferencesHelper(BtFirebaseMessagingService instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }
}
