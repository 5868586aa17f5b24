/*
 * Declares the method an injection component calls to fill a VpnPermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface VpnPermissionFragment_GeneratedInjector {
  void injectVpnPermissionFragment(VpnPermissionFragment vpnPermissionFragment);
}
