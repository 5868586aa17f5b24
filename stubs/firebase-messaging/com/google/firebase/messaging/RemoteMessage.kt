// Stand-in for Firebase Messaging's RemoteMessage, which the registry here does not serve.
// Own code with only what the app calls: the message's data payload as a map of strings.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
