/*
 * Declares the method an injection component calls to fill an AccessibilityPermissionFragment's
 * members.
 */
package tech.bt.childapp.ui.permission;

public interface AccessibilityPermissionFragment_GeneratedInjector {
  void injectAccessibilityPermissionFragment(
      AccessibilityPermissionFragment accessibilityPermissionFragment);
}
