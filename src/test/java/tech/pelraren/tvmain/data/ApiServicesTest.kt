package tech.pelraren.tvmain.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.pelraren.tvmain.data.local.AuthenticationRepositoryImpl
import tech.pelraren.tvmain.di.module.network.NetworkModule
import tech.pelraren.tvmain.domain.model.AuthDetails
import tech.pelraren.tvmain.domain.model.PermissionsDetails
import tech.pelraren.tvmain.domain.model.UpdateRequestedPermissionRequest

@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {
    private val server = MockWebServer().apply { start() }
    private val retrofit = run {
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
        NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())
    }

    @After
    fun tearDown() {
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
    }

    private fun answer(json: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(json))

    @Test
    fun eachServiceMethodPostsToItsPathWithItsBody() {
        val id = "SUB-1"
        val array = JsonArray().apply { add(JsonObject().apply { addProperty("subscriberId", id) }) }
        val obj = JsonObject().apply { addProperty("subscriberId", id); addProperty("configureId", 3) }
        val apps = NetworkModule.provideAppsAccessApiService(retrofit)
        val common = NetworkModule.providePelrarenConfigApiService(retrofit)
        val times = NetworkModule.provideSleepAndScreenTimeApiService(retrofit)
        val contacts = NetworkModule.provideGetContactsApiService(retrofit)
        val permissions = NetworkModule.provideSyncPermissionsDetails(retrofit)
        val geofences = NetworkModule.provideGeofenceAndLocationApiService(retrofit)
        val web = NetworkModule.provideWebAccessApiService(retrofit)
        val objDetection = NetworkModule.provideObjDetectionApiService(retrofit)
        val text = NetworkModule.provideTextProcessingApiService(retrofit)
        val byId = "?subscriberId=$id "
        val calls: List<Pair<String, () -> Any?>> = listOf(
            "GetFeaturePhoneEnabledStatusAPI$byId" to { apps.getFeaturePhoneEnabledStatusAPI(id).execute() },
            "GetAppDetailsFromServerAPI$byId" to { apps.getAppDetailsFromServerAPI(id).execute() },
            "GetBlockedCategoriesFromParent$byId" to { apps.getBlockedCategoriesFromParent(id).execute() },
            "SyncConsumedScreenTimeToServer $array" to { apps.syncConsumedScreenTimeToServer(array).execute() },
            "SyncSubscriberNetworkStrength $array" to { apps.syncSubscriberNetworkStrength(array).execute() },
            "SyncBatteryLowToServer $array" to { apps.syncBatteryLowToServer(array).execute() },
            "SyncChargerPluggedInToServer $array" to { apps.syncChargerPluggedInToServer(array).execute() },
            "SyncSubscriberLastUpdatedTime $obj" to { apps.syncSubscriberLastUpdatedTime(obj).execute() },
            "SyncAppsInstalledOnDevice $array" to { apps.syncAppsInstalledOnDevice(array).execute() },
            "SyncCallLogToServer $array" to { apps.syncCallLogToServer(array).execute() },
            "SyncAppUsageStatsToServer $array" to { apps.syncAppUsageStatsToServer(array).execute() },
            "GetPelrarenFeaturesStatus$byId" to { runBlocking { common.getPelrarenFeaturesStatus(id) } },
            "GetSubscriberPelrarenConfigurations$byId" to { common.getSubscriberPelrarenConfigurations(id).execute() },
            "UpdateChildConfigurationFlag $obj" to { common.updateChildConfigurationFlag(obj).execute() },
            "GetGetSubscriberLockedStatus$byId" to { common.getGetSubscriberLockedStatus(id).execute() },
            "GetSleepTimes$byId" to { times.getSleepTimes(id).execute() },
            "GetScreenTimes$byId" to { times.getScreenTimes(id).execute() },
            "GetContactsForSubscriber$byId" to { contacts.getContactsForSubscriber(id).execute() },
            """SyncSubscriberPermissions [{"subscriberId":"SUB-1","permission":"camera","permissionType":"CAMERA","isEnabled":true,"dateTime":5}]""" to {
                permissions.syncSubscriberPermissions(listOf(PermissionsDetails(id, "camera", "CAMERA", true, 5L))).execute()
            },
            "GetSubscriberPermissions$byId" to { permissions.getSubscriberPermissions(id).execute() },
            """UpdateSubscriberPermissions [{"assignedPermissionId":"7"}]""" to {
                permissions.updateSubscriberPermissions(listOf(UpdateRequestedPermissionRequest("7"))).execute()
            },
            "GetGeofenceDetails$byId" to { geofences.getGeofenceDetails(id).execute() },
            "NotifyGeofences $array" to { geofences.notifyGeofences(array).execute() },
            "SyncCurrentLocation $obj" to { geofences.syncCurrentLocation(obj).execute() },
            "SyncGPSStatus $obj" to { geofences.syncGPSStatus(obj).execute() },
            "GetBlockedWebURLs$byId" to { web.getBlockedWebURLs(id).execute() },
            "SyncObjectDetectionData $obj" to { objDetection.syncObjectDetectionData(obj).execute() },
            "GetHotWords$byId" to { text.getHotWords(id).execute() },
        )
        calls.forEach { (expected, call) ->
            answer("""{"Response":{"pelrarenStatus":1}}""")
            call()
            val request = server.takeRequest()
            assertEquals("POST /app/$expected".trim(), "${request.method} ${request.path} ${request.body.readUtf8()}".trim())
        }
    }

    @Test
    fun mappingTheSubscriberReportsEachServerAnswer() {
        val db = inMemoryDatabase()
        val api = NetworkModule.provideAutApiService(retrofit)
        val repo = AuthenticationRepositoryImpl(io, scope, api, db.authDao(), PrefsForTests())
        val results = LinkedBlockingQueue<String>()
        fun map(): String {
            runBlocking {
                repo.mapSubscriber(AuthDetails("dev-1", "fcm-1", "", "Kid", "p@x.example"),
                    { results.add("success $it") }, { results.add("successError $it") }, { results.add("error $it") })
            }
            return results.poll(5, TimeUnit.SECONDS)
        }

        answer("""{"Response":{"pelrarenStatus":4311},"newChildResponse":{"subscriberId":"SUB-9"}}""")
        assertEquals("success 4311", map())
        assertEquals("SUB-9", db.authDao().getAuthDetails()?.subscriberId)
        val body = server.takeRequest().run { assertEquals("/app/MapSubscriber", path); body.readUtf8() }
        assertTrue(body, body.contains("\"generatedDeviceId\":\"dev-1\"") && body.contains("\"childName\":\"Kid\""))

        answer("""{"Response":{"pelrarenStatus":6545}}""")
        assertEquals("success 6545", map())
        answer("""{"Response":{"pelrarenStatus":1,"pelrarenMessage":"Unknown id"}}""")
        assertEquals("successError Unknown id", map())
        answer("{}", code = 500)
        assertEquals("error On Error 500", map())
        db.close()
    }
}
