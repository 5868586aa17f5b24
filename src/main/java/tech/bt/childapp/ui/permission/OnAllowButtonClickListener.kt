/*
 * Lets a permission list row report taps on its allow button or info icon by index.
 */
package tech.bt.childapp.ui.permission

interface OnAllowButtonClickListener {

    fun onAllowButtonClick(permissionIndex: Int)

    fun onInfoClick(permissionIndex: Int)

}
