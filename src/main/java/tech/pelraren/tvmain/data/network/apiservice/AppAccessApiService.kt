package tech.pelraren.tvmain.data.network.apiservice

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import tech.pelraren.tvmain.domain.model.AppAccessApiResponse
import tech.pelraren.tvmain.domain.model.AppsAvailableOnDeviceSyncApiResponse
import tech.pelraren.tvmain.domain.model.AppsConsumedTimeSyncApiResponse
import tech.pelraren.tvmain.domain.model.AppsUsageStatsToServerSyncApiResponse
import tech.pelraren.tvmain.domain.model.BatteryChargerPluggedInSyncApiResponse
import tech.pelraren.tvmain.domain.model.BatteryLevelSyncApiResponse
import tech.pelraren.tvmain.domain.model.BlockedAppsApiResponse
import tech.pelraren.tvmain.domain.model.CallLogSyncApiResponse
import tech.pelraren.tvmain.domain.model.FeaturePhoneModeStatusApiResponse
import tech.pelraren.tvmain.domain.model.LastUpdatedTimeSyncApiResponse
import tech.pelraren.tvmain.domain.model.NetworkStrengthSyncApiResponse

/**
 * App access details from the parent, and the device stats synced to the server. Like
 * AuthApiService, each path is the method's name; the subscriber id goes in the query.
 */
interface AppAccessApiService {
    @POST("GetFeaturePhoneEnabledStatusAPI")
    fun getFeaturePhoneEnabledStatusAPI(@Query("subscriberId") subscriberId: String): Call<FeaturePhoneModeStatusApiResponse>

    @POST("GetAppDetailsFromServerAPI")
    fun getAppDetailsFromServerAPI(@Query("subscriberId") subscriberId: String): Call<AppAccessApiResponse>

    @POST("GetBlockedCategoriesFromParent")
    fun getBlockedCategoriesFromParent(@Query("subscriberId") subscriberId: String): Call<BlockedAppsApiResponse>

    @POST("SyncConsumedScreenTimeToServer")
    fun syncConsumedScreenTimeToServer(@Body consumedScreenTime: JsonArray): Call<AppsConsumedTimeSyncApiResponse>

    @POST("SyncSubscriberNetworkStrength")
    fun syncSubscriberNetworkStrength(@Body networkStrength: JsonArray): Call<NetworkStrengthSyncApiResponse>

    @POST("SyncBatteryLowToServer")
    fun syncBatteryLowToServer(@Body batteryLevel: JsonArray): Call<BatteryLevelSyncApiResponse>

    @POST("SyncChargerPluggedInToServer")
    fun syncChargerPluggedInToServer(@Body chargerState: JsonArray): Call<BatteryChargerPluggedInSyncApiResponse>

    @POST("SyncSubscriberLastUpdatedTime")
    fun syncSubscriberLastUpdatedTime(@Body lastUpdatedTime: JsonObject): Call<LastUpdatedTimeSyncApiResponse>

    @POST("SyncAppsInstalledOnDevice")
    fun syncAppsInstalledOnDevice(@Body appsOnDevice: JsonArray): Call<AppsAvailableOnDeviceSyncApiResponse>

    @POST("SyncCallLogToServer")
    fun syncCallLogToServer(@Body callLog: JsonArray): Call<CallLogSyncApiResponse>

    @POST("SyncAppUsageStatsToServer")
    fun syncAppUsageStatsToServer(@Body usageStats: JsonArray): Call<AppsUsageStatsToServerSyncApiResponse>
}
