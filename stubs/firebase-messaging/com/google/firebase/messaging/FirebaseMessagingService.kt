// Stand-in for Firebase Messaging's FirebaseMessagingService, which the registry here does not serve.
// Own code with only what the app calls. There is no push server: whoever plays it starts the
// app's service (a subclass declared in the manifest) with an Intent:
//   action ACTION_NEW_TOKEN ("com.google.firebase.messaging.NEW_TOKEN"), String extra EXTRA_TOKEN
//     ("token")                        -> onNewToken(token)
//   any other action, e.g. ACTION_MESSAGING_EVENT ("com.google.firebase.MESSAGING_EVENT")
//                                      -> onMessageReceived(message), its data = the Intent's String extras
// Each start is handled on the main thread, then the service stops itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Firebase runs these callbacks on a background thread; here they run on the main thread.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_NEW_TOKEN) {
            intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        } else if (intent != null) {
            val extras = intent.extras
            val data = extras?.keySet().orEmpty().mapNotNull { key -> extras?.getString(key)?.let { key to it } }.toMap()
            onMessageReceived(RemoteMessage(data))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val EXTRA_TOKEN = "token"
    }
}
