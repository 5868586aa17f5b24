/*
 * Sets the coroutine scope and geofence processing fields of an existing
 * GeofenceBroadcastReceiver. The constructor and create() only store the two providers.
 * injectMembers takes a value from each provider, the scope first, and assigns it through a public
 * static setter that writes the receiver's field directly. Both fields keep their earlier values
 * until injectMembers runs.
 */
package tech.pelraren.tvmain.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing;

public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<LocationAndGeofenceProcessing> geofenceProcessingProvider;

  public GeofenceBroadcastReceiver_MembersInjector(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationAndGeofenceProcessing> geofenceProcessingProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.geofenceProcessingProvider = geofenceProcessingProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<LocationAndGeofenceProcessing> geofenceProcessingProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(coroutineScopeProvider, geofenceProcessingProvider);
  }

  /**
   * Both providers are called on every injection, so a receiver injected twice ends up with the
   * values from the second call.
   */
  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectGeofenceProcessing(instance, geofenceProcessingProvider.get());
  }

  public static void injectCoroutineScope(GeofenceBroadcastReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  /**
   * The value is typed as LocationAndGeofenceProcessing and stored in the field named
   * geofenceProcessing.
   */
  public static void injectGeofenceProcessing(GeofenceBroadcastReceiver instance,
      LocationAndGeofenceProcessing geofenceProcessing) {
    instance.geofenceProcessing = geofenceProcessing;
  }
}
