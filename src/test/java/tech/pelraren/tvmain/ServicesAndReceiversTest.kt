package tech.pelraren.tvmain

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import tech.bt.childapp.BtApplication
import tech.pelraren.tvmain.data.local.PelrarenDatabase
import tech.pelraren.tvmain.data.local.entity.AppAccessEntity
import tech.pelraren.tvmain.data.local.entity.AuthEntity
import tech.pelraren.tvmain.data.local.entity.GeofenceEntity
import tech.pelraren.tvmain.service.BtFirebaseMessagingService
import tech.pelraren.tvmain.service.GeofenceForegroundService
import tech.pelraren.tvmain.service.NotificationService
import tech.pelraren.tvmain.service.OverlayViewService
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.worker.BlockUiWorker
import tech.pelraren.tvmain.worker.WorkerHandler

/** The background services and receivers, reached the way Android reaches them, against a local server. */
@RunWith(RobolectricTestRunner::class)
class ServicesAndReceiversTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication() as BtApplication
    private val workManager get() = WorkManager.getInstance(app)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.endsWith("NotifyGeofences")) """{"Response":{"pelrarenStatus":9844}}""" else "{}"
            )
        }
        server.start()
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
        // The app's workers, but the periodic syncs (AppGraphTest's) do nothing here: each test sees what its component does.
        val workers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                if (workerClassName.endsWith("IntervalWorker")) object : Worker(appContext, workerParameters) {
                    override fun doWork() = Result.success()
                } else app.workerFactory.createWorker(appContext, workerClassName, workerParameters)
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(workers).setExecutor(SynchronousExecutor()).build()
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
    }

    private fun database(block: PelrarenDatabase.() -> Unit) =
        Room.databaseBuilder(app, PelrarenDatabase::class.java, "pelraren_database").allowMainThreadQueries().build().run { block(); close() }

    private fun logIn() = database { authDao().insertAuthDetails(AuthEntity("K7Q2M9X4B", "token", "SUB-1", "Kid", "parent@example.com")) }

    /** Waits (running the main looper) until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val seen = ArrayList<String>()

    /** Waits for a request the app sends to [path] whose body holds [text]. */
    private fun assertSent(path: String, text: String) {
        fun found() = seen.any { it.startsWith("$path ") && it.contains(text) }
        while (!found()) {
            shadowOf(Looper.getMainLooper()).idle()
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: break
            seen += request.requestUrl!!.pathSegments.last() + " " + request.body.readUtf8()
        }
        assertTrue("$path with $text in $seen", found())
    }

    private fun uniqueWorkScheduled(name: String) = workManager.getWorkInfosForUniqueWork(name).get().isNotEmpty()

    @Test
    fun pushRefetchesTheNamedConfigAndANewTokenIsSynced() {
        logIn()
        fun push(intent: Intent) = Robolectric.buildService(BtFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

        push(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("btType", "14"))
        push(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "new-token"))

        assertSent("GetContactsForSubscriber", "")
        assertSent("UpdateSubscriberFCMToken", "\"fcmToken\":\"new-token\"")
        assertTrue(uniqueWorkScheduled(WorkerHandler.SHORT_INTERVAL_WORKER))
    }

    @Test
    fun bootRearmsBlockScreensGeofencesAndWorkersOnceLoggedIn_geofenceEventsAreSent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        database { locationGeofenceDao().insertGeofenceDetails(listOf(GeofenceEntity(0, "G1", 12.97, 77.59, 100, "School", "MG Road"))) }
        fun boot() = app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

        boot()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertFalse(uniqueWorkScheduled(WorkerHandler.SHORT_INTERVAL_WORKER))

        logIn()
        boot()
        waitFor("the geofence service") { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(GeofenceForegroundService::class.java.name, start.component!!.className)
        val geofenceService = Robolectric.buildService(GeofenceForegroundService::class.java, start).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(geofenceService).lastForegroundNotification)
        waitFor("the workers") { uniqueWorkScheduled(WorkerHandler.SHORT_INTERVAL_WORKER) }
        waitFor("the block screens") { workManager.getWorkInfosByTag(BlockUiWorker::class.java.name).get().isNotEmpty() }

        fun moveTo(latitude: Double) = shadowOf(locationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 77.59; time = System.currentTimeMillis() }
        )
        moveTo(12.97)
        assertSent("NotifyGeofences", "\"ENTER\"")
        moveTo(13.5)
        assertSent("NotifyGeofences", "\"EXIT\"")
    }

    @Test
    fun screenOffBatteryLowAndChargerReachTheWorkersAndTheServer() {
        logIn()
        Robolectric.buildService(BTAccessibilityService::class.java).create()
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 12)

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(uniqueWorkScheduled(WorkerHandler.SHORT_INTERVAL_WORKER))

        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        assertSent("SyncBatteryLowToServer", "\"batteryPercent\":12")
        assertSent("SyncChargerPluggedInToServer", "\"isChargerPluggedIn\":true")
    }

    @Test
    fun aBlockedAppInTheForegroundBringsUpTheOverlay() {
        database { appAccessDao().insertAppAccessDetails(listOf(AppAccessEntity("com.example.game", "Game", "GAME", true, false, true))) }
        ShadowSettings.setCanDrawOverlays(true)
        val accessibility = Robolectric.buildService(BTAccessibilityService::class.java).create().get()

        accessibility.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = "com.example.game"
        })

        waitFor("the overlay service") { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(OverlayViewService::class.java.name, start.component!!.className)
        Robolectric.buildService(OverlayViewService::class.java, start).create().startCommand(0, 1)
        assertEquals(1, Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.size)
    }

    @Test
    fun aPostedChatNotificationIsStoredFromTheTracker() {
        val notification = Notification.Builder(app, "chats").setContentTitle("Mom").setContentText("Call me").build()
        val posted = StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 1, 1, 0, notification, Process.myUserHandle(), 0L)

        Robolectric.buildService(NotificationService::class.java).create().get().onNotificationPosted(posted)

        var stored = ""
        waitFor("the stored message") {
            database { query("SELECT contactName, message FROM fbmessages", null).use { if (it.moveToFirst()) stored = it.getString(0) + ": " + it.getString(1) } }
            stored.isNotEmpty()
        }
        assertEquals("Mom: Call me", stored)
    }
}
