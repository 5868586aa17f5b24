/*
 * When invoked, cancels the wrapped future without interrupting a running task and ignores the
 * cause.
 */
package tech.pelraren.tvmain.domain.business

import com.google.common.util.concurrent.ListenableFuture

@Suppress("UnstableApiUsage")
class ScreenBlockUiWorkerAwaitCancelHandler(
    private val future: ListenableFuture<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
