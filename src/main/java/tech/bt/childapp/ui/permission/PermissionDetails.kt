package tech.bt.childapp.ui.permission

/**
 * index is a display key, not the list position; the values used are not contiguous.
 */
data class PermissionDetails(val permissionInfo: String, val isAllowed: Boolean, val index: Int)
