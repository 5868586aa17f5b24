package tech.bt.childapp.ui.permission

import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.bt.childapp.R

@RunWith(RobolectricTestRunner::class)
class PermissionUtilTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun click(dialog: AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun showDialog(): AlertDialog {
        PermissionUtil.showPermissionRequiredDialog(activity)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun continueOpensThisAppsSettingsPage() {
        val dialog = showDialog()
        click(dialog, DialogInterface.BUTTON_POSITIVE)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:tech.bt.childapp", intent.data.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun laterOnlyClosesTheDialog() {
        val dialog = showDialog()
        assertEquals(activity.getString(R.string.do_it_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        click(dialog, DialogInterface.BUTTON_NEGATIVE)

        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }
}
