/*
 * Declares the method an injection component calls to fill a NotificationPermissionFragment's
 * members.
 */
package tech.bt.childapp.ui.permission;

public interface NotificationPermissionFragment_GeneratedInjector {
  void injectNotificationPermissionFragment(
      NotificationPermissionFragment notificationPermissionFragment);
}
