package tech.pelraren.tvmain.ui.textprocessing.bttracker.chattracker

import android.app.Notification
import android.service.notification.StatusBarNotification
import javax.inject.Inject

/**
 * Reads chat messages from the notifications of chat apps: the title is the contact (or group),
 * the text the message. Ongoing and group-summary notifications carry no single message, and a
 * notification posted again with the same message is read once.
 */
class ChatsTrackerBase @Inject constructor() {
    companion object {
        const val MESSAGE_TYPE_RECEIVED = "received"

        private val chatPackages = hashSetOf(
            "com.whatsapp", "com.whatsapp.w4b", "com.facebook.orca", "com.facebook.katana",
            "com.instagram.android", "org.telegram.messenger", "com.snapchat.android"
        )
    }

    private val lastMessages = HashMap<String, String>()

    /**
     * @return the contact name and the message, or null when the notification holds no new chat message
     */
    fun readChatMessage(sbn: StatusBarNotification): Pair<String, String>? {
        if (sbn.packageName !in chatPackages || sbn.isOngoing) return null
        val notification = sbn.notification
        if (notification.flags and Notification.FLAG_GROUP_SUMMARY != 0) return null
        val contactName = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: return null
        val message = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: return null
        if (lastMessages.put(sbn.key, message) == message) return null
        return contactName to message
    }
}
