package tech.pelraren.tvmain.util

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import tech.pelraren.tvmain.R

/**
 * The notification a foreground service of the app shows: one low-importance channel in the app's
 * group.
 */
object ForegroundNotificationHelper {
    private const val CHANNEL_ID = "bt_foreground_service"
    private const val GROUP_ID = "bt_foreground_group"

    fun createNotificationChannel(context: Context, description: String) {
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW
        )
        channel.description = description
        channel.group = GROUP_ID
        // Android refuses a channel whose group it does not hold yet.
        createGroupNotification(context, context.getString(R.string.app_name))
        notificationManager(context).createNotificationChannel(channel)
    }

    fun createGroupNotification(context: Context, groupName: String) {
        notificationManager(context).createNotificationChannelGroup(NotificationChannelGroup(GROUP_ID, groupName))
    }

    fun buildNotification(context: Context, text: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setGroup(GROUP_ID)
            .setOngoing(true)

    private fun notificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
