// Stand-in for Firebase Messaging's FirebaseMessaging, which the registry here does not serve.
// Own code with only what the app calls. The token issuer is local: token hands out one generated
// token per process ("standin-" + a random UUID) as an already successful Task.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * Firebase keeps its token across restarts.
     */
    private val issuedToken = "standin-" + UUID.randomUUID()

    val token: Task<String?> get() = Task.completed(issuedToken)

    companion object {
        private val messaging by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance() = messaging
    }
}
