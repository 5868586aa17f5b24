@file:JvmName("PermissionFragmentKt")

package tech.bt.childapp.ui.permission

/**
 * Private to this file, so PhoneStatePermissionFragment cannot see it and declares its own.
 */
private const val TAG = "PERMISSION_FRAGMENT"
