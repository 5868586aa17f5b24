package tech.pelraren.tvmain.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.data.repository.TextProcessingRepository
import tech.pelraren.tvmain.ui.textprocessing.bttracker.chattracker.ChatsTrackerBase
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "NOTIFICATION_SERVICE"

/**
 * Listens to posted notifications (notification access granted by the user) and stores the chat
 * messages ChatsTrackerBase reads from them.
 */
@AndroidEntryPoint(NotificationListenerService::class)
class NotificationService : Hilt_NotificationService() {

    @Inject
    lateinit var textProcessingRepository: TextProcessingRepository

    @Inject
    lateinit var chatsTrackerBase: ChatsTrackerBase

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        if (sbn == null) return
        val (contactName, message) = chatsTrackerBase.readChatMessage(sbn) ?: return
        BtLog.d(TAG, "Chat message posted by ${sbn.packageName}")
        textProcessingRepository.insertChatMessage(
            sbn.packageName, contactName, ChatsTrackerBase.MESSAGE_TYPE_RECEIVED, message, sbn.postTime
        )
    }
}
