// Stand-in for the quickie QR scanner library (io.github.g00fy2.quickie), which the registry here does not
// serve: a plain scanner screen without a camera. The user (or a test) types the code's content and taps OK,
// which returns it as the scan result; Close (when the config asks for it) or back cancels.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class ScannerStandInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = EditText(this).apply { hint = "QR code content" }
        val ok = Button(this).apply {
            text = "OK"
            setOnClickListener {
                val value = content.text.toString()
                // Raw bytes are the typed text in UTF-8, not bytes read from a code.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(ScanCustomCode.EXTRA_RAW_VALUE, value)
                        .putExtra(ScanCustomCode.EXTRA_RAW_BYTES, value.toByteArray(Charsets.UTF_8))
                )
                finish()
            }
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(content)
            addView(ok)
        }
        if (intent.getBooleanExtra(ScanCustomCode.EXTRA_SHOW_CLOSE_BUTTON, false)) {
            layout.addView(Button(this).apply {
                text = "Close"
                setOnClickListener {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            })
        }
        setContentView(layout)
    }
}
