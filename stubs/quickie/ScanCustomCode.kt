// Stand-in for the quickie QR scanner library (io.github.g00fy2.quickie), which the registry here does not
// serve: the activity-result contract that starts the scanner (here ScannerStandInActivity) and reads its
// result. RESULT_OK carries the code's content in EXTRA_RAW_VALUE and/or EXTRA_RAW_BYTES; anything else is
// a cancel.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.config.ScannerConfig

class ScanCustomCode : ActivityResultContract<ScannerConfig, QRResult>() {

    override fun createIntent(context: Context, input: ScannerConfig): Intent =
        Intent(context, ScannerStandInActivity::class.java)
            .putExtra(EXTRA_SHOW_CLOSE_BUTTON, input.showCloseButton)

    /**
     * Unlike quickie, every non-OK code is a cancel, never QRError or QRMissingPermission.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): QRResult = when (resultCode) {
        Activity.RESULT_OK -> QRResult.QRSuccess(
            QRContent(intent?.getStringExtra(EXTRA_RAW_VALUE), intent?.getByteArrayExtra(EXTRA_RAW_BYTES))
        )
        else -> QRResult.QRUserCanceled
    }

    companion object {
        const val EXTRA_RAW_VALUE = "quickie.raw_value"
        const val EXTRA_RAW_BYTES = "quickie.raw_bytes"
        const val EXTRA_SHOW_CLOSE_BUTTON = "quickie.show_close_button"
    }
}
