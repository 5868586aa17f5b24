/*
 * Declares the method an injection component calls to fill a PermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface PermissionFragment_GeneratedInjector {
  void injectPermissionFragment(PermissionFragment permissionFragment);
}
