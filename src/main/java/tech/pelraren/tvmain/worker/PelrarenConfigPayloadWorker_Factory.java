/*
 * Turns a run-time Context and WorkerParameters into a PelrarenConfigPayloadWorker by adding a
 * feature manager, a coroutine scope and seven processing services, one each for location and
 * geofence, sleep and screen time, immediate lock, app access, web access, permitted contacts and
 * permissions. create stores the nine providers, get resolves them all and hands the results to
 * newInstance, and newInstance calls the worker's constructor. Each get call makes a new worker
 * and queries every provider again, so nothing is shared between workers unless a provider returns
 * the same object.
 */
package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.btmain.PelrarenFeatureManager;
import tech.pelraren.tvmain.domain.repository.AppAccessProcessing;
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing;
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing;
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing;
import tech.pelraren.tvmain.domain.repository.PermittedContactsProcessing;
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing;
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing;

/**
 * Builds PelrarenConfigPayloadWorker from two run-time arguments plus nine injected dependencies. It
 * is not a plain Dagger Factory because the worker cannot exist without the context and
 * parameters.
 */
public final class PelrarenConfigPayloadWorker_Factory {
  /**
   * Resolved in get and passed as the third constructor argument, right after the context and
   * parameters.
   */
  private final Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider;

  /**
   * Second injected value; the worker receives whatever scope the provider returns when get runs.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The seven processing providers follow the worker constructor's parameter order, which the
   * constructor, create, get and newInstance all repeat; because every dependency has a distinct
   * type, a mismatched order fails to compile rather than wiring the wrong service.
   */
  private final Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider;

  private final Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider;

  private final Provider<ImmediateLockProcessing> immediateLockProcessingProvider;

  private final Provider<AppAccessProcessing> appAccessProcessingProvider;

  private final Provider<WebAccessProcessing> webAccessProcessingProvider;

  private final Provider<PermittedContactsProcessing> permittedContactsProcessingProvider;

  private final Provider<PermissionsProcessing> permissionsProcessingProvider;

  /**
   * Stores the providers unresolved; nothing is looked up until get.
   */
  public PelrarenConfigPayloadWorker_Factory(Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<AppAccessProcessing> appAccessProcessingProvider,
      Provider<WebAccessProcessing> webAccessProcessingProvider,
      Provider<PermittedContactsProcessing> permittedContactsProcessingProvider,
      Provider<PermissionsProcessing> permissionsProcessingProvider) {
    this.pelrarenFeatureManagerProvider = pelrarenFeatureManagerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.locationAndGeofenceProcessingProvider = locationAndGeofenceProcessingProvider;
    this.sleepAndScreenTimeProcessingProvider = sleepAndScreenTimeProcessingProvider;
    this.immediateLockProcessingProvider = immediateLockProcessingProvider;
    this.appAccessProcessingProvider = appAccessProcessingProvider;
    this.webAccessProcessingProvider = webAccessProcessingProvider;
    this.permittedContactsProcessingProvider = permittedContactsProcessingProvider;
    this.permissionsProcessingProvider = permissionsProcessingProvider;
  }

  /**
   * Queries all nine providers on each call, so building one worker triggers nine lookups, and a
   * provider that throws stops the worker from being built.
   */
  public PelrarenConfigPayloadWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, pelrarenFeatureManagerProvider.get(), coroutineScopeProvider.get(), locationAndGeofenceProcessingProvider.get(), sleepAndScreenTimeProcessingProvider.get(), immediateLockProcessingProvider.get(), appAccessProcessingProvider.get(), webAccessProcessingProvider.get(), permittedContactsProcessingProvider.get(), permissionsProcessingProvider.get());
  }

  /**
   * Static entry point used to assemble the factory; it only forwards its arguments to the
   * constructor.
   */
  public static PelrarenConfigPayloadWorker_Factory create(
      Provider<PelrarenFeatureManager> pelrarenFeatureManagerProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<AppAccessProcessing> appAccessProcessingProvider,
      Provider<WebAccessProcessing> webAccessProcessingProvider,
      Provider<PermittedContactsProcessing> permittedContactsProcessingProvider,
      Provider<PermissionsProcessing> permissionsProcessingProvider) {
    return new PelrarenConfigPayloadWorker_Factory(pelrarenFeatureManagerProvider, coroutineScopeProvider, locationAndGeofenceProcessingProvider, sleepAndScreenTimeProcessingProvider, immediateLockProcessingProvider, appAccessProcessingProvider, webAccessProcessingProvider, permittedContactsProcessingProvider, permissionsProcessingProvider);
  }

  /**
   * The single place that calls the worker constructor, used by get and open to callers holding
   * the resolved values; the context and parameters come first, then the nine dependencies in
   * field order.
   */
  public static PelrarenConfigPayloadWorker newInstance(Context appContext, WorkerParameters workerParams,
      PelrarenFeatureManager pelrarenFeatureManager, CoroutineScope coroutineScope,
      LocationAndGeofenceProcessing locationAndGeofenceProcessing,
      SleepAndScreenTimeProcessing sleepAndScreenTimeProcessing,
      ImmediateLockProcessing immediateLockProcessing, AppAccessProcessing appAccessProcessing,
      WebAccessProcessing webAccessProcessing,
      PermittedContactsProcessing permittedContactsProcessing,
      PermissionsProcessing permissionsProcessing) {
    return new PelrarenConfigPayloadWorker(appContext, workerParams, pelrarenFeatureManager, coroutineScope, locationAndGeofenceProcessing, sleepAndScreenTimeProcessing, immediateLockProcessing, appAccessProcessing, webAccessProcessing, permittedContactsProcessing, permissionsProcessing);
  }
}
