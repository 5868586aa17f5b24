package tech.pelraren.tvmain.worker;

import android.content.Context;

import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.data.repository.AuthenticationRepository;
import tech.pelraren.tvmain.data.repository.TextProcessingRepository;
import tech.pelraren.tvmain.domain.repository.AppUsageStatsProcessing;
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing;
import tech.pelraren.tvmain.domain.repository.AppsOnDeviceProcessing;
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing;
import tech.pelraren.tvmain.domain.repository.BatteryStatsProcessing;
import tech.pelraren.tvmain.domain.repository.CallLogProcessing;
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing;
import tech.pelraren.tvmain.domain.repository.LastUpdatedTimeProcessing;
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing;
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing;
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing;
import tech.pelraren.tvmain.domain.repository.SIMNetworkStatsProcessing;
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing;
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing;

/**
 * Builds the worker that takes the widest set of dependencies: nineteen graph bindings plus the
 * context and parameters from WorkManager. Adding or removing one means editing, at the same
 * position, the field, this constructor, create, get and newInstance.
 */
public final class ShortIntervalWorker_Factory {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * WorkManager itself is injected, so the worker can enqueue or query other work while it runs.
   */
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider;

  private final Provider<AppsOnDeviceProcessing> appsOnDeviceProcessingProvider;

  private final Provider<AppsForegroundTimeProcessing> appsForegroundTimeProcessingProvider;

  private final Provider<AppUsageStatsProcessing> appUsageStatsProcessingProvider;

  private final Provider<BatteryStatsProcessing> batteryStatsProcessingProvider;

  private final Provider<ObjDetectionProcessing> objDetectionProcessingProvider;

  private final Provider<CallLogProcessing> callLogProcessingProvider;

  private final Provider<LastUpdatedTimeProcessing> lastUpdatedTimeProcessingProvider;

  private final Provider<WebAccessProcessing> webAccessProcessingProvider;

  private final Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider;

  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  private final Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider;

  private final Provider<ImmediateLockProcessing> immediateLockProcessingProvider;

  private final Provider<SIMNetworkStatsProcessing> simNetworkStatsProcessingProvider;

  private final Provider<PermissionsProcessing> permissionsProcessingProvider;

  /**
   * Stores the providers only. None is called here, so building this factory never constructs a
   * dependency, and a broken binding only shows up at the first worker creation.
   */
  public ShortIntervalWorker_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider,
      Provider<AppsOnDeviceProcessing> appsOnDeviceProcessingProvider,
      Provider<AppsForegroundTimeProcessing> appsForegroundTimeProcessingProvider,
      Provider<AppUsageStatsProcessing> appUsageStatsProcessingProvider,
      Provider<BatteryStatsProcessing> batteryStatsProcessingProvider,
      Provider<ObjDetectionProcessing> objDetectionProcessingProvider,
      Provider<CallLogProcessing> callLogProcessingProvider,
      Provider<LastUpdatedTimeProcessing> lastUpdatedTimeProcessingProvider,
      Provider<WebAccessProcessing> webAccessProcessingProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<SIMNetworkStatsProcessing> simNetworkStatsProcessingProvider,
      Provider<PermissionsProcessing> permissionsProcessingProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.workManagerProvider = workManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.btConfigAndFeaturesProcessingProvider = btConfigAndFeaturesProcessingProvider;
    this.appsOnDeviceProcessingProvider = appsOnDeviceProcessingProvider;
    this.appsForegroundTimeProcessingProvider = appsForegroundTimeProcessingProvider;
    this.appUsageStatsProcessingProvider = appUsageStatsProcessingProvider;
    this.batteryStatsProcessingProvider = batteryStatsProcessingProvider;
    this.objDetectionProcessingProvider = objDetectionProcessingProvider;
    this.callLogProcessingProvider = callLogProcessingProvider;
    this.lastUpdatedTimeProcessingProvider = lastUpdatedTimeProcessingProvider;
    this.webAccessProcessingProvider = webAccessProcessingProvider;
    this.locationAndGeofenceProcessingProvider = locationAndGeofenceProcessingProvider;
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
    this.sleepAndScreenTimeProcessingProvider = sleepAndScreenTimeProcessingProvider;
    this.immediateLockProcessingProvider = immediateLockProcessingProvider;
    this.simNetworkStatsProcessingProvider = simNetworkStatsProcessingProvider;
    this.permissionsProcessingProvider = permissionsProcessingProvider;
  }

  /**
   * Resolves all nineteen providers on every worker creation, in constructor order. Scoped
   * bindings return shared instances, unscoped ones new instances for this run. Any provider that
   * throws stops the worker from being built.
   */
  public ShortIntervalWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, ioDispatcherProvider.get(), coroutineScopeProvider.get(), workManagerProvider.get(), authRepositoryProvider.get(), btConfigAndFeaturesProcessingProvider.get(), appsOnDeviceProcessingProvider.get(), appsForegroundTimeProcessingProvider.get(), appUsageStatsProcessingProvider.get(), batteryStatsProcessingProvider.get(), objDetectionProcessingProvider.get(), callLogProcessingProvider.get(), lastUpdatedTimeProcessingProvider.get(), webAccessProcessingProvider.get(), locationAndGeofenceProcessingProvider.get(), textProcessingRepositoryProvider.get(), sleepAndScreenTimeProcessingProvider.get(), immediateLockProcessingProvider.get(), simNetworkStatsProcessingProvider.get(), permissionsProcessingProvider.get());
  }

  /**
   * Static entry that only forwards to the constructor, with the providers in the same order.
   */
  public static ShortIntervalWorker_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AuthenticationRepository> authRepositoryProvider,
      Provider<PelrarenConfigAndFeaturesProcessing> btConfigAndFeaturesProcessingProvider,
      Provider<AppsOnDeviceProcessing> appsOnDeviceProcessingProvider,
      Provider<AppsForegroundTimeProcessing> appsForegroundTimeProcessingProvider,
      Provider<AppUsageStatsProcessing> appUsageStatsProcessingProvider,
      Provider<BatteryStatsProcessing> batteryStatsProcessingProvider,
      Provider<ObjDetectionProcessing> objDetectionProcessingProvider,
      Provider<CallLogProcessing> callLogProcessingProvider,
      Provider<LastUpdatedTimeProcessing> lastUpdatedTimeProcessingProvider,
      Provider<WebAccessProcessing> webAccessProcessingProvider,
      Provider<LocationAndGeofenceProcessing> locationAndGeofenceProcessingProvider,
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<SleepAndScreenTimeProcessing> sleepAndScreenTimeProcessingProvider,
      Provider<ImmediateLockProcessing> immediateLockProcessingProvider,
      Provider<SIMNetworkStatsProcessing> simNetworkStatsProcessingProvider,
      Provider<PermissionsProcessing> permissionsProcessingProvider) {
    return new ShortIntervalWorker_Factory(ioDispatcherProvider, coroutineScopeProvider, workManagerProvider, authRepositoryProvider, btConfigAndFeaturesProcessingProvider, appsOnDeviceProcessingProvider, appsForegroundTimeProcessingProvider, appUsageStatsProcessingProvider, batteryStatsProcessingProvider, objDetectionProcessingProvider, callLogProcessingProvider, lastUpdatedTimeProcessingProvider, webAccessProcessingProvider, locationAndGeofenceProcessingProvider, textProcessingRepositoryProvider, sleepAndScreenTimeProcessingProvider, immediateLockProcessingProvider, simNetworkStatsProcessingProvider, permissionsProcessingProvider);
  }

  /**
   * Twenty-one arguments: WorkManager's context and parameters first, then the nineteen
   * dependencies in the worker constructor's order. Every type in the list differs, so a misplaced
   * argument fails to compile instead of reaching the wrong field.
   */
  public static ShortIntervalWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope, WorkManager workManager,
      AuthenticationRepository authRepository,
      PelrarenConfigAndFeaturesProcessing btConfigAndFeaturesProcessing,
      AppsOnDeviceProcessing appsOnDeviceProcessing,
      AppsForegroundTimeProcessing appsForegroundTimeProcessing,
      AppUsageStatsProcessing appUsageStatsProcessing,
      BatteryStatsProcessing batteryStatsProcessing,
      ObjDetectionProcessing objDetectionProcessing, CallLogProcessing callLogProcessing,
      LastUpdatedTimeProcessing lastUpdatedTimeProcessing, WebAccessProcessing webAccessProcessing,
      LocationAndGeofenceProcessing locationAndGeofenceProcessing,
      TextProcessingRepository textProcessingRepository,
      SleepAndScreenTimeProcessing sleepAndScreenTimeProcessing,
      ImmediateLockProcessing immediateLockProcessing,
      SIMNetworkStatsProcessing simNetworkStatsProcessing,
      PermissionsProcessing permissionsProcessing) {
    return new ShortIntervalWorker(appContext, workerParams, ioDispatcher, coroutineScope, workManager, authRepository, btConfigAndFeaturesProcessing, appsOnDeviceProcessing, appsForegroundTimeProcessing, appUsageStatsProcessing, batteryStatsProcessing, objDetectionProcessing, callLogProcessing, lastUpdatedTimeProcessing, webAccessProcessing, locationAndGeofenceProcessing, textProcessingRepository, sleepAndScreenTimeProcessing, immediateLockProcessing, simNetworkStatsProcessing, permissionsProcessing);
  }
}
