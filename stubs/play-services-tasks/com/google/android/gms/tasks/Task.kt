// Stand-in for Google Play services' Task (play-services-tasks), which the registry here does not serve.
// Own code with only what the app calls: a Task here is created already finished (Task.completed /
// Task.failed, used by the other stand-ins) and calls each listener at once, on the caller's thread.
// No stand-in cancels a task, so a canceled listener is never called.
package com.google.android.gms.tasks

class Task<TResult> private constructor(private val value: TResult?, val exception: Exception?) {
    val isSuccessful get() = exception == null

    /**
     * A failed task throws IllegalStateException; Play services throws RuntimeExecutionException.
     */
    @Suppress("UNCHECKED_CAST")
    val result: TResult get() = if (exception == null) value as TResult else throw IllegalStateException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>) = apply { listener.onComplete(this) }

    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>) = apply { if (isSuccessful) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener) = apply { exception?.let { listener.onFailure(it) } }

    fun addOnCanceledListener(listener: OnCanceledListener) = this

    companion object {
        fun <TResult> completed(result: TResult) = Task(result, null)

        fun <TResult> failed(exception: Exception) = Task<TResult>(null, exception)
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}
