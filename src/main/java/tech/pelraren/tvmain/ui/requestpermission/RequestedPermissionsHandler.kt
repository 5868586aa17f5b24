package tech.pelraren.tvmain.ui.requestpermission

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.util.Constants

/**
 * Made when the parent's requested permissions have been stored: it posts a notification whose
 * tap opens [RequestPermissionActivity], which asks the child for those permissions.
 */
class RequestedPermissionsHandler(private val context: Context) {

    init {
        showRequestedPermissionsNotification()
    }

    private fun showRequestedPermissionsNotification() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(
                Constants.NOTIFICATION_ID_FOR_REQUESTED_PERMISSION,
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            ).setName(Constants.NOTIFICATION_NAME_FOR_REQUESTED_PERMISSION).build()
        )
        val intent = Intent(context, RequestPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification =
            NotificationCompat.Builder(context, Constants.NOTIFICATION_ID_FOR_REQUESTED_PERMISSION)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(context.getString(R.string.requested_for_permission))
                .setContentText(context.getString(R.string.parent_requested_permission_detailtext))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        notificationManager.notify(Constants.REQUESTED_PERMISSION_NOTIFICATION_ID, notification)
    }
}
