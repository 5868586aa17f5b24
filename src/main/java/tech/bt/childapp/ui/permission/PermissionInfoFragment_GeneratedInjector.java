/*
 * Declares the method an injection component calls to fill a PermissionInfoFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface PermissionInfoFragment_GeneratedInjector {
  void injectPermissionInfoFragment(PermissionInfoFragment permissionInfoFragment);
}
