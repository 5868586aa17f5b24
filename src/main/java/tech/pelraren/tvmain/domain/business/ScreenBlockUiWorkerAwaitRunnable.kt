/*
 * Runs the wrapped future and passes its outcome to a suspended coroutine. When run, it blocks on
 * get() until the future completes. It then resumes the continuation with the value or the
 * failure, or cancels it if the future was cancelled.
 */
package tech.pelraren.tvmain.domain.business

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

@Suppress("UnstableApiUsage")
class ScreenBlockUiWorkerAwaitRunnable(
    private val cancellableContinuation: CancellableContinuation<Any?>,
    private val future: ListenableFuture<Any?>,
) : Runnable {
    override fun run() {
        try {
            cancellableContinuation.resume(future.get())
        } catch (e: Throwable) {
            // get() wraps a task failure in an ExecutionException, so the inner cause is passed
            // on. An exception with no cause, such as a plain cancellation, passes unchanged.
            val cause = e.cause ?: e
            when (e) {
                is CancellationException -> cancellableContinuation.cancel(cause)
                else -> cancellableContinuation.resumeWithException(cause)
            }
        }
    }
}
