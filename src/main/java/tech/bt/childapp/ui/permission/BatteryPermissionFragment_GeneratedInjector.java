/*
 * Declares the method an injection component calls to fill a BatteryPermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface BatteryPermissionFragment_GeneratedInjector {
  void injectBatteryPermissionFragment(BatteryPermissionFragment batteryPermissionFragment);
}
