/*
 * Declares the method an injection component calls to fill a StoragePermissionFragment's members.
 */
package tech.bt.childapp.ui.permission;

public interface StoragePermissionFragment_GeneratedInjector {
  void injectStoragePermissionFragment(StoragePermissionFragment storagePermissionFragment);
}
