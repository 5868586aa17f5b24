/*
 * Declares the method an injection component calls to fill a LocationPermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface LocationPermissionFragment_GeneratedInjector {
  void injectLocationPermissionFragment(LocationPermissionFragment locationPermissionFragment);
}
