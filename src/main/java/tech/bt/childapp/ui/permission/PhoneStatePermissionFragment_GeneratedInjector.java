/*
 * Declares the method an injection component calls to fill a PhoneStatePermissionFragment's
 * members.
 */
package tech.bt.childapp.ui.permission;

public interface PhoneStatePermissionFragment_GeneratedInjector {
  void injectPhoneStatePermissionFragment(PhoneStatePermissionFragment phoneStatePermissionFragment);
}
