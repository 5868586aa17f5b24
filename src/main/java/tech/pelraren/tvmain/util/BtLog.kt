package tech.pelraren.tvmain.util

import android.util.Log
import tech.pelraren.tvmain.BuildConfig

/**
 * The app's logger: android.util.Log, silent when BuildConfig.BT_LOGS_ENABLED is false.
 */
object BtLog {
    fun d(TAG: String, msg: String) {
        if (BuildConfig.BT_LOGS_ENABLED) Log.d(TAG, msg)
    }

    fun i(TAG: String, msg: String) {
        if (BuildConfig.BT_LOGS_ENABLED) Log.i(TAG, msg)
    }

    fun w(TAG: String, msg: String) {
        if (BuildConfig.BT_LOGS_ENABLED) Log.w(TAG, msg)
    }

    fun e(TAG: String, msg: String) {
        if (BuildConfig.BT_LOGS_ENABLED) Log.e(TAG, msg)
    }
}
