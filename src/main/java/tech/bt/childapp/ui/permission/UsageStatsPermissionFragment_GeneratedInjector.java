/*
 * Declares the method an injection component calls to fill a UsageStatsPermissionFragment's
 * members.
 */
package tech.bt.childapp.ui.permission;

public interface UsageStatsPermissionFragment_GeneratedInjector {
  void injectUsageStatsPermissionFragment(UsageStatsPermissionFragment usageStatsPermissionFragment);
}
