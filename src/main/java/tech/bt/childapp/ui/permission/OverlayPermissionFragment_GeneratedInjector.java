/*
 * Declares the method an injection component calls to fill an OverlayPermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface OverlayPermissionFragment_GeneratedInjector {
  void injectOverlayPermissionFragment(OverlayPermissionFragment overlayPermissionFragment);
}
