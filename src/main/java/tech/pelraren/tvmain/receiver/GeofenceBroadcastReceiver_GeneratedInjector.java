/*
 * Declares the one method through which a component injects a GeofenceBroadcastReceiver.
 */
package tech.pelraren.tvmain.receiver;

public interface GeofenceBroadcastReceiver_GeneratedInjector {
  void injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver geofenceBroadcastReceiver);
}
