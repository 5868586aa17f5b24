package tech.pelraren.tvmain.domain.business

import android.content.Context
import android.content.Intent

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.data.network.apiservice.AppAccessApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.AppsOnDeviceProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.enqueueApiCall

private const val TAG = "AppsOnDeviceProcessingImpl"

/**
 * Sends the parent the apps a child can open on this device (the ones with a launcher entry), the
 * list from which the parent picks apps to block.
 */
@Singleton
class AppsOnDeviceProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    @ApplicationContext private val context: Context,
    private val apiService: AppAccessApiService,
    private val authenticationRepository: AuthenticationRepository,
) : AppsOnDeviceProcessing {

    companion object {
        private var jobSyncAppsOnDevice: Job? = null
        private const val API_SUCCESS_SYNC_APPS_ON_DEVICE = 9411
    }

    override suspend fun syncAppsInstalledOnDevice() {
        if (jobSyncAppsOnDevice?.isActive == true) {
            jobSyncAppsOnDevice?.cancelAndJoin()
        }
        jobSyncAppsOnDevice = coroutineScope.launch(ioDispatcher) {
            val subscriberId = authenticationRepository.getSubscriberId() ?: return@launch
            val appsOnDevice = getLaunchableApps(subscriberId)
            BtLog.d(TAG, "syncAppsInstalledOnDevice apps=${appsOnDevice.size()}")

            apiService.syncAppsInstalledOnDevice(appsOnDevice).enqueueApiCall(
                "syncAppsInstalledOnDevice",
                onSuccess = { apiCallback ->
                    if (apiCallback.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_APPS_ON_DEVICE) {
                        BtLog.d(TAG, "** Apps on device synced to server successfully **")
                    } else {
                        BtLog.d(TAG, "syncAppsInstalledOnDevice statusCode=${apiCallback.apiResponse?.pelrarenStatus}")
                    }
                },
                onError = { BtLog.d(TAG, "onError failed to syncAppsInstalledOnDevice => $it") },
                onFailure = { BtLog.d(TAG, "onFailure failed to syncAppsInstalledOnDevice => $it") },
            )
        }
    }

    /**
     * One entry per package that has a launcher activity: subscriberId, packageName and appName.
     */
    private fun getLaunchableApps(subscriberId: String): JsonArray {
        val pm = context.packageManager
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val jsonArray = JsonArray()
        pm.queryIntentActivities(launcherIntent, 0)
            .distinctBy { it.activityInfo.packageName }
            .forEach { resolveInfo ->
                val jsonObj = JsonObject()
                jsonObj.addProperty(Constants.SUBSCRIBER_ID, subscriberId)
                jsonObj.addProperty(Constants.PKG_NAME, resolveInfo.activityInfo.packageName)
                jsonObj.addProperty(Constants.APPNAME, resolveInfo.activityInfo.applicationInfo.loadLabel(pm).toString())
                jsonArray.add(jsonObj)
            }
        return jsonArray
    }
}
