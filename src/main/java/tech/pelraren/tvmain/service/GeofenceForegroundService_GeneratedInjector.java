/*
 * Declares the method a dependency component implements to fill GeofenceForegroundService's
 * fields.
 */
package tech.pelraren.tvmain.service;

public interface GeofenceForegroundService_GeneratedInjector {
  void injectGeofenceForegroundService(GeofenceForegroundService geofenceForegroundService);
}
