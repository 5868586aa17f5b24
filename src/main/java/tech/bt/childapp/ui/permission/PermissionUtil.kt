package tech.bt.childapp.ui.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import tech.bt.childapp.R

object PermissionUtil {
    /**
     * Tells the user to grant the permission manually. Continue opens this app's system settings
     * page.
     */
    fun showPermissionRequiredDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.missing_permission_required))
            .setMessage(context.getString(R.string.please_grant_this_permission_from_the_settings))
            .setPositiveButton(context.getString(R.string.txt_continue)) { dialog, _ ->
                openAppSettingPage(context)
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.do_it_later)) { dialog, _ ->
                dialog.dismiss()
            }.setCancelable(false)
        // setCancelable(false) means back and outside taps do not close the dialog, so a button
        // must be chosen.
        val dialog = builder.create()
        dialog.show()
    }

    private fun openAppSettingPage(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The "package:<name>" URI selects which app's details page the settings screen opens.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // Uses the same context that showed the dialog.
        context.startActivity(intent)
    }
}
