/*
 * Declares the method an injection component calls to fill a PostNotificationPermissionFragment's
 * members.
 */
package tech.bt.childapp.ui.permission;

public interface PostNotificationPermissionFragment_GeneratedInjector {
  void injectPostNotificationPermissionFragment(
      PostNotificationPermissionFragment postNotificationPermissionFragment);
}
