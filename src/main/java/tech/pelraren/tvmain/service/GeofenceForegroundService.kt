package tech.pelraren.tvmain.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.ForegroundNotificationHelper

/**
 * A foreground service of type location: while the geofences are watched it keeps the app's
 * process, and with it the location updates the geofences are checked against, running in the
 * background.
 */
@AndroidEntryPoint(Service::class)
class GeofenceForegroundService : Hilt_GeofenceForegroundService() {

    @Inject
    @ApplicationContext
    lateinit var context: Context

    @Inject
    lateinit var coroutineScope: CoroutineScope

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        BtLog.d(TAG, "onStartCommand")
        ForegroundNotificationHelper.createNotificationChannel(
            context,
            getString(R.string.foreground_service_notification_description),
        )
        ForegroundNotificationHelper.createGroupNotification(context, getString(R.string.app_name))
        val notification = ForegroundNotificationHelper.buildNotification(
            context,
            getString(R.string.foreground_service_notification_description),
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(SERVICE_ID, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(SERVICE_ID, notification.build())
        }
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        BtLog.d(TAG, "onDestroy")
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    companion object {
        private const val TAG = "GEOFENCE_FOREGROUND_SERVICE"
        private const val SERVICE_ID = 4
    }
}
