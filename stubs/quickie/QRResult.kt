// Stand-in for the quickie QR scanner library (io.github.g00fy2.quickie), which the registry here does not
// serve: the outcomes of a scan as the app reads them.
package io.github.g00fy2.quickie

sealed class QRResult {
    class QRSuccess(val content: QRContent) : QRResult()

    data object QRUserCanceled : QRResult()

    data object QRMissingPermission : QRResult()

    class QRError(val exception: Exception) : QRResult()
}

/** What the scanned code holds: its text, and its raw bytes. */
class QRContent(val rawValue: String?, val rawBytes: ByteArray?)
