/*
 * Populates six dependency fields of an existing BootCompleteReceiver. These include an
 * application Context, a coroutine scope, the authentication repository, two processing services
 * and a WorkManager. The providers are only stored when this object is constructed. injectMembers
 * then asks each provider for a value and assigns the values in a fixed order, using one public
 * static setter for each field. The receiver's fields hold no injected value until injectMembers
 * runs, so code in the receiver that reads them must run after injection.
 */
package tech.pelraren.tvmain.receiver;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.repository.AuthenticationRepository;
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing;
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing;

public final class BootCompleteReceiver_MembersInjector implements MembersInjector<BootCompleteReceiver> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AuthenticationRepository> authRepoProvider;

  private final Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider;

  private final Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider;

  private final Provider<WorkManager> workManagerInstanceProvider;

  public BootCompleteReceiver_MembersInjector(Provider<Context> appContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<WorkManager> workManagerInstanceProvider) {
    this.appContextProvider = appContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.authRepoProvider = authRepoProvider;
    this.sleepAndScreenTimeProcessingProvider = sleepAndScreenTimeProcessingProvider;
    this.locationAndGeofenceProcessingProvider = locationAndGeofenceProcessingProvider;
    this.workManagerInstanceProvider = workManagerInstanceProvider;
  }

  public static MembersInjector<BootCompleteReceiver> create(
      Provider<Context> appContextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AuthenticationRepository> authRepoProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<WorkManager> workManagerInstanceProvider) {
    return new BootCompleteReceiver_MembersInjector(appContextProvider, coroutineScopeProvider, authRepoProvider, sleepAndScreenTimeProcessingProvider, locationAndGeofenceProcessingProvider, workManagerInstanceProvider);
  }

  /**
   * Each provider is called once per injection. No field's value depends on another, so the order
   * of these assignments does not matter. If a provider throws, the fields after it are left as
   * they were.
   */
  @Override
  public void injectMembers(BootCompleteReceiver instance) {
    injectAppContext(instance, appContextProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectAuthRepo(instance, authRepoProvider.get());
    injectSleepAndScreenTimeProcessing(instance, sleepAndScreenTimeProcessingProvider.get());
    injectLocationAndGeofenceProcessing(instance, locationAndGeofenceProcessingProvider.get());
    injectWorkManagerInstance(instance, workManagerInstanceProvider.get());
  }

  /**
   * Assigns the field directly with no check, so whatever the provider returns, null included, is
   * stored as is.
   */
  public static void injectAppContext(BootCompleteReceiver instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectCoroutineScope(BootCompleteReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectAuthRepo(BootCompleteReceiver instance,
      AuthenticationRepository authRepo) {
    instance.authRepo = authRepo;
  }

  /**
   * Like every setter here, this writes one field only and overwrites any earlier value.
   */
  public static void injectSleepAndScreenTimeProcessing(BootCompleteReceiver instance,
      SleepAndScreenTimeProcessing sleepAndScreenTimeProcessing) {
    instance.sleepAndScreenTimeProcessing = sleepAndScreenTimeProcessing;
  }

  public static void injectLocationAndGeofenceProcessing(BootCompleteReceiver instance,
      LocationAndGeofenceProcessing locationAndGeofenceProcessing) {
    instance.locationAndGeofenceProcessing = locationAndGeofenceProcessing;
  }

  /**
   * A later injectMembers call replaces this WorkManager with a new value from its provider, just
   * as it replaces the other five fields.
   */
  public static void injectWorkManagerInstance(BootCompleteReceiver instance,
      WorkManager workManagerInstance) {
    instance.workManagerInstance = workManagerInstance;
  }
}
