/*
 * Wraps Retrofit calls in callback and coroutine forms, and adds small helpers for jobs,
 * screen-time strings, weekdays, views and weak-reference properties. Both call wrappers log each
 * outcome under the NETWORK_CALL tag and treat a successful response with a null body as an error.
 * The screen-time path runs from a ScreenTimeDetails through getScreenTimeInSeconds into the
 * private parser, which turns every unparsable string into 0. The other helpers stand alone and
 * share no state.
 */
package tech.pelraren.tvmain.util

import android.view.View
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import tech.pelraren.tvmain.domain.model.ScreenTimeDetails

fun <T> Call<T>.enqueueApiCall(
    apiName: String = "",
    onSuccess: (T) -> Unit,
    onError: (Int) -> Unit = {},
    onFailure: (Throwable) -> Unit = {},
) {
    // A blank name is replaced with "Api" so log lines always carry a label.
    var apiName = apiName
    if (apiName.isEmpty()) apiName = "Api"
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                BtLog.d("NETWORK_CALL", "$apiName : onResponse => ${response.body()}")
                // A 2xx response with no body is sent to onError with its HTTP code, so callers
                // never get a null in onSuccess.
                response.body()?.let { body ->
                    onSuccess(body)
                } ?: onError(response.code())
            } else {
                BtLog.d("NETWORK_CALL", "$apiName : onError => ${response.code()}")
                onError(response.code())
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            BtLog.d("NETWORK_CALL", "$apiName : onFailure => $t")
            onFailure(t)
        }
    })
}

suspend fun <T> Call<T>.enqueueApiCallSuspendable(
    apiName: String = ""
): T {
    // Suspends until the callback resumes the continuation exactly once: the body on success, a
    // RuntimeException for a null body or a non-2xx code, and the original Throwable on a network
    // failure.
    return suspendCancellableCoroutine { continuation ->
        var apiName = apiName
        if (apiName.isEmpty()) apiName = "Api"
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    BtLog.d("NETWORK_CALL", "$apiName : onResponse => ${response.body()}")
                    response.body()?.let { body ->
                        continuation.resume(body)
                    } ?: continuation.resumeWithException(RuntimeException("Response body is null"))
                } else {
                    BtLog.d("NETWORK_CALL", "$apiName : onError => ${response.code()}")
                    continuation.resumeWithException(RuntimeException("API error with code: ${response.code()}"))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                BtLog.d("NETWORK_CALL", "$apiName : onFailure => $t")
                continuation.resumeWithException(t)
            }
        })
        // When the coroutine is cancelled, the underlying Retrofit call is cancelled too, so the
        // request does not keep running.
        continuation.invokeOnCancellation {
            if (continuation.isCancelled) {
                cancel()
            }
        }
    }
}

/**
 * A null or already finished job is left alone; otherwise this suspends until the cancelled job
 * has completed.
 */
suspend fun Job?.cancelIfActive(tag: String = "BT_JOB", jobId: String = "") {
    this?.let {
        if (isActive) {
            BtLog.i(tag, "$jobId is Cancelled")
            cancelAndJoin()
        }
    }
}

/**
 * Whole minutes from the allowed-time string, e.g. "130" gives 5400 s, which becomes 90.
 */
fun ScreenTimeDetails.duration() = this.allowedTime.getScreenTimeInSeconds() / 60

// Parses "m"/"mm" as minutes, "hmm" and "hhmm" as hours followed by minutes.
private fun String.convertScreenTimeToSeconds(): Int? {
    return try {
        // An empty string lands in the short branch, where toInt throws, so it yields null.
        when (this.length) {
            in (5..Int.MAX_VALUE) -> {
                null
            }

            in (Int.MIN_VALUE..2) -> {
                this.toInt() * 60
            }

            in (3..3) -> {
                (this[0].toString()
                    .toInt() * 60 * 60) + (this.substring(1).toInt() * 60)
            }

            else -> {
                (this.substring(0..1)
                    .toInt() * 60 * 60) + (this.substring(2).toInt() * 60)
            }
        }
    } catch (e: Exception) {
        null
    }
}

fun String.getScreenTimeInSeconds(): Long {
    this.convertScreenTimeToSeconds()?.let {
        return it.toLong()
    }
    // Null from the parser, meaning too long or not numeric, becomes 0 seconds.
    return 0
}

fun Long.getDayOfWeekFromTimeStamp(): String {
    // Calendar.getInstance uses the device's default time zone, so the weekday of one timestamp
    // can differ between devices in different zones.
    val calendar: Calendar = Calendar.getInstance()
    calendar.setTimeInMillis(this)

    return when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> "Monday"
        Calendar.TUESDAY -> "Tuesday"
        Calendar.WEDNESDAY -> "Wednesday"
        Calendar.THURSDAY -> "Thursday"
        Calendar.FRIDAY -> "Friday"
        Calendar.SATURDAY -> "Saturday"
        Calendar.SUNDAY -> "Sunday"
        else -> "Unknown"
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Property delegate that holds its value only weakly, so reads return null once the referent has
 * been garbage-collected.
 */
fun <T> weakReference(tIn: T? = null): ReadWriteProperty<Any?, T?> {

    return object : ReadWriteProperty<Any?, T?> {

        var t: WeakReference<T?> = WeakReference(tIn)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return t.get()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            // Each write wraps the new value in a fresh WeakReference; assigning null clears the
            // property.
            t = WeakReference(value)
        }
    }
}
