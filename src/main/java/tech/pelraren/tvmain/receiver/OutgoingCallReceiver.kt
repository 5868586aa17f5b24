package tech.pelraren.tvmain.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import tech.pelraren.tvmain.util.BtLog

private const val TAG = "PERMITTED_CONTACTS"

class OutgoingCallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With no intent or no extra, the number is null and logs as the text "null".
        val phoneNumber = intent?.getStringExtra(Intent.EXTRA_PHONE_NUMBER)
        BtLog.d(TAG, "onReceive Outgoing call to: $phoneNumber")
    }
}
