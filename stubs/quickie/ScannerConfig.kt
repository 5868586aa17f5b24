// Stand-in for the quickie QR scanner library (io.github.g00fy2.quickie), which the registry here does not
// serve: the scanner options the app sets. The stand-in scanner has no camera, so the torch option has no effect.
package io.github.g00fy2.quickie.config

class ScannerConfig(val showCloseButton: Boolean) {

    class Builder {
        private var showCloseButton = false

        /**
         * Ignores enable, unlike quickie, which shows a torch toggle.
         */
        fun setShowTorchToggle(@Suppress("UNUSED_PARAMETER") enable: Boolean) = this

        fun setShowCloseButton(enable: Boolean) = apply { showCloseButton = enable }

        fun build() = ScannerConfig(showCloseButton)
    }

    companion object {
        fun build(block: Builder.() -> Unit): ScannerConfig = Builder().apply(block).build()
    }
}
