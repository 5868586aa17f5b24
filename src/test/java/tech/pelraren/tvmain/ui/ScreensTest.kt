package tech.pelraren.tvmain.ui

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNotificationManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.shadows.ShadowWindowManagerImpl
import tech.bt.childapp.BtApplication
import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.data.local.PelrarenDatabase
import tech.pelraren.tvmain.data.local.entity.AuthEntity
import tech.pelraren.tvmain.data.local.entity.RequestedPermissionsEntity
import tech.pelraren.tvmain.service.OverlayViewService
import tech.pelraren.tvmain.ui.blockui.BlockUiActivity
import tech.pelraren.tvmain.ui.requestpermission.RequestPermissionActivity
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService
import tech.pelraren.tvmain.ui.webaccess.vpn.BtVpnService
import tech.pelraren.tvmain.ui.webaccess.vpn.VpnActivity
import tech.pelraren.tvmain.ui.webaccess.vpn.VpnEngine
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.worker.BlockUiWorker
import tech.pelraren.tvmain.worker.PelrarenConfigPayloadWorker

/** The block screens, the overlay, the requested-permission screen and the VPN, in the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val server = MockWebServer()
    /**
     * Keyed by the last path segment of the request; any path without an answer gets "{}".
     */
    private val answers = HashMap<String, String>()
    private val app get() = RuntimeEnvironment.getApplication() as BtApplication
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answers[request.requestUrl!!.pathSegments.last()] ?: "{}")
        }
        server.start()
        // The dispatcher matches only the last segment, so the "/app/" prefix does not affect
        // which answer is served.
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
        // Each test is a new process for the app, but Robolectric keeps the statics of earlier tests.
        OverlayViewService.isOverlayServiceRunning = false
        VpnEngine.vpnServiceIsRunning = false
    }

    @After
    fun tearDown() {
        // Cleared so a later test never points at this server after it is shut down.
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
    }

    /**
     * The app's own database name, so the app reads this row. Closing it lets the app open its own
     * instance.
     */
    private fun logIn() = Room.databaseBuilder(app, PelrarenDatabase::class.java, "pelraren_database").allowMainThreadQueries().build().run {
        authDao().insertAuthDetails(AuthEntity("K7Q2M9X4B", "token", "SUB-1", "Kid", "parent@example.com"))
        close()
    }

    /**
     * The app's worker factory gives the worker the app's dependencies. doWork() runs it at once,
     * without WorkManager scheduling.
     */
    private inline fun <reified W : CoroutineWorker> work(vararg input: Pair<String, Any?>) {
        val worker = TestListenableWorkerBuilder.from(app, W::class.java).setWorkerFactory(app.workerFactory)
            .setInputData(workDataOf(*input)).build()
        runBlocking { worker.doWork() }
    }

    private fun blockUi(type: String, add: String = "", remove: String = "") =
        work<BlockUiWorker>("blockUiType" to type, "addScreens" to add, "removeScreens" to remove)

    /** What the app sent to a path, waiting for it. */
    private fun sent(path: String): String {
        // Requests arrive in order, and the ones skipped here are consumed. Each wait is up to 10
        // seconds.
        while (true) {
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("nothing sent to $path")
            if (request.requestUrl!!.pathSegments.last() == path) return request.body.readUtf8()
        }
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        // 200 rounds of 25 ms is about 5 seconds. Idling the main looper each round lets posted
        // work run; null means "not yet".
        repeat(200) {
            mainLooper.idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun blockUiWorkerBringsUpTheScreenOfTheStrongestBlockAndTheLastRemovalFinishesIt() {
        blockUi("screenTimeFragment", add = "Monday")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BlockUiActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(BlockUiActivity::class.java, started).setup().get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // Idle first so navigation posted by the worker has happened.
        fun shown(): Int? = mainLooper.idle().let { navController.currentDestination?.id }
        assertEquals(R.id.screenTimeFragment, shown())

        // Sleep time outranks screen time, and immediate lock outranks both.
        blockUi("sleepTimeFragment", add = "Monday")
        assertEquals(R.id.sleepTimeFragment, shown())
        blockUi("immediateLockFragment", add = "immediateLockFragment")
        assertEquals(R.id.immediateLockFragment, shown())
        // The screen is visible, so the worker does not start it again.
        assertNull(shadowOf(app).nextStartedActivity)

        // Removing the strongest block falls back to the strongest one still held.
        blockUi("immediateLockFragment", remove = "immediateLockFragment")
        assertEquals(R.id.sleepTimeFragment, shown())
        activity.findViewById<View>(R.id.ic_call_dial).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)

        blockUi("sleepTimeFragment", remove = "Monday")
        assertEquals(R.id.screenTimeFragment, shown())
        blockUi("screenTimeFragment", remove = "Monday")
        mainLooper.idle()
        assertTrue(activity.isFinishing)
    }

    /** Refuses a channel that names a group it does not hold, as Android's NotificationManager does. */
    @Implements(NotificationManager::class)
    class DeviceNotificationManager : ShadowNotificationManager() {
        @Implementation
        override fun createNotificationChannel(channel: NotificationChannel) {
            // A channel created before its group fails here as it would on a device.
            require(channel.group == null || getNotificationChannelGroup(channel.group) != null) { "NotificationChannelGroup doesn't exist" }
            super.createNotificationChannel(channel)
        }
    }

    @Test
    @Config(shadows = [DeviceNotificationManager::class])
    fun overlayCoversAnAppOpenedDuringABlockAndGoesWithTheBlock() {
        blockUi("sleepTimeFragment", add = "Monday")
        val appAccessManager = Robolectric.buildService(BTAccessibilityService::class.java).create().get().appAccessManager
        runBlocking { appAccessManager.topmostAppChanged("com.example.game") }
        val start = waitFor("overlay start") { shadowOf(app).nextStartedService }
        assertEquals(OverlayViewService.ACTION_START_OVERLAY, start.action)

        val service = Robolectric.buildService(OverlayViewService::class.java, start).create().startCommand(0, 1).get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val overlay = windows.views.single()
        assertEquals("Sleep Time", overlay.findViewById<TextView>(R.id.overlay_text).text.toString())
        val notifications = service.getSystemService(NotificationManager::class.java)
        val channel = notifications.getNotificationChannel(shadowOf(service).lastForegroundNotification.channelId)
        assertNotNull(notifications.getNotificationChannelGroup(channel.group))

        blockUi("sleepTimeFragment", remove = "Monday")
        // takeIf turns false into null, so waitFor keeps waiting until both hold.
        waitFor("overlay removal") { (windows.views.isEmpty() && !OverlayViewService.isOverlayServiceRunning).takeIf { it } }
    }

    /** Refuses an overlay window without the overlay permission, as Android's WindowManager does. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    class DeviceWindowManager : ShadowWindowManagerImpl() {
        @Implementation
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            // No overlay permission is granted until the test does it, so the first start must
            // draw nothing and not crash.
            if (!Settings.canDrawOverlays(view.context)) throw WindowManager.BadTokenException("permission denied for window type")
            super.addView(view, params)
        }
    }

    @Test
    @Config(shadows = [DeviceWindowManager::class])
    fun overlayIsDrawnByTheFirstStartAfterItsPermissionCameAndStopsWithoutFault() {
        blockUi("sleepTimeFragment", add = "Monday")
        val start = Intent(app, OverlayViewService::class.java).setAction(OverlayViewService.ACTION_START_OVERLAY)
        val controller = Robolectric.buildService(OverlayViewService::class.java, start).create().startCommand(0, 1)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(controller.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        assertTrue(windows.views.isEmpty())

        ShadowSettings.setCanDrawOverlays(true)
        // The same service instance gets a second start, which now draws the overlay.
        controller.startCommand(0, 2)
        assertEquals(1, windows.views.size)

        // withIntent swaps the intent used by the next startCommand.
        controller.withIntent(Intent(start).setAction(OverlayViewService.ACTION_STOP_OVERLAY)).startCommand(0, 3)
        assertTrue(windows.views.isEmpty())
        // Destroying after the stop must not throw.
        controller.destroy()
    }

    @Test
    fun requestedPermissionsOpenTheirScreenWhichReportsBackOnceAnswered() {
        logIn()
        // Requested but not yet enabled, so the app has to ask for it.
        answers["GetSubscriberPermissions"] = """{"Response":{"pelrarenStatus":5651},"subscriberRequestedPermissions":[
            {"subscriberId":"SUB-1","permissionId":"77","permission":"Phone state",
             "permissionType":"${Manifest.permission.READ_PHONE_STATE}","isEnabled":false,"isRequested":true}]}"""
        answers["UpdateSubscriberPermissions"] = """{"Response":{"pelrarenStatus":9696}}"""
        work<PelrarenConfigPayloadWorker>(ApiConstants.KEY_LIST_OF_PAYLOADS to "${ApiConstants.REQUEST_PERMISSION_CHANGES}")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = waitFor("notification") { notifications.allNotifications.firstOrNull() }

        val activity = Robolectric.buildActivity(
            RequestPermissionActivity::class.java, shadowOf(notification.contentIntent).savedIntent
        ).setup().get()
        val request = waitFor("permission request") { shadowOf(activity).lastRequestedPermission }
        assertArrayEquals(arrayOf(Manifest.permission.READ_PHONE_STATE), request.requestedPermissions)

        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(activity.isFinishing)
        // The granted permission is reported by its id.
        assertEquals("""[{"assignedPermissionId":"77"}]""", sent("UpdateSubscriberPermissions"))
    }

    @Test
    fun requestedFineLocationIsAskedWithoutBackgroundLocation() {
        // Only a local row, with no log-in: the screen asks from the database alone.
        Room.databaseBuilder(app, PelrarenDatabase::class.java, "pelraren_database").allowMainThreadQueries().build().run {
            requestedPermissionDao().insertRequestedPermission(listOf(
                RequestedPermissionsEntity("78", "Location", Manifest.permission.ACCESS_FINE_LOCATION, false, true)))
            close()
        }
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup().get()
        val request = waitFor("permission request") { shadowOf(activity).lastRequestedPermission }
        // Only fine location is asked, never background location with it.
        assertArrayEquals(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions)
    }

    @Test
    fun storageAnswerOnThePermissionScreenBringsNoLocationDialog() {
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_storage).performClick()
        val request = shadowOf(activity).lastRequestedPermission

        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun webAccessFeatureStartsTheVpnThroughItsScreenAndStopsItWhenTurnedOff() {
        logIn()
        fun webAccess(on: Boolean) {
            answers["GetPelrarenFeaturesStatus"] = """{"Response":{"pelrarenStatus":9555},"subscriberFeatures":[
                {"featureId":109,"featureName":"web","isFeatureSubscribed":$on}]}"""
            work<PelrarenConfigPayloadWorker>(ApiConstants.KEY_LIST_OF_PAYLOADS to "${BtFeatureConstants.PELRAREN_FEATURES_CHANGED_UPDATED}")
        }
        webAccess(on = true)
        // The VPN is started through its screen, not directly by the worker.
        val screen = waitFor("VPN screen") { shadowOf(app).nextStartedActivity }
        assertEquals(VpnActivity::class.java.name, screen.component!!.className)
        Robolectric.buildActivity(VpnActivity::class.java, screen).setup()

        // Setting up the VPN screen is what starts the service.
        val start = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(BtVpnService::class.java, start).create().startCommand(0, 1)
        assertNotNull(shadowOf(controller.get()).lastForegroundNotification)

        webAccess(on = false)
        // Turning the feature off sends the service a stop intent, after which it stops itself.
        controller.withIntent(waitFor("VPN stop") { shadowOf(app).nextStartedService }).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun vpnRestartWithoutConsentAsksForItOnTheVpnScreen() {
        // A non-null prepare result means VPN consent is missing.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.action.CONFIRM"))
        VpnEngine.restartVpn(app)
        assertEquals(VpnActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // No service is started before consent is given.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun vpnRefusesTheNameOfABlockedSiteAndForwardsAnyOther() {
        logIn()
        // The blocked URL's host also covers the subdomain queried below.
        answers["GetBlockedWebURLs"] = """{"Response":{"pelrarenStatus":8855},"blockedSubscriberWebUrls":[{"url":"https://www.blocked.example/games"}]}"""
        work<PelrarenConfigPayloadWorker>(ApiConstants.KEY_LIST_OF_PAYLOADS to "${ApiConstants.WEB_ACCESS_CONFIG_CHANGE}")
        val vpn = Robolectric.buildService(BtVpnService::class.java).create().get()

        val blockedQuery = dnsQuery("m.blocked.example")
        val pending = ArrayList<BtVpnService.PendingQuery>()
        // The block list arrives asynchronously, hence waitFor. A refused name gets a reply packet
        // back; a forwarded one gets null.
        val refusal = waitFor("refusal") { vpn.handlePacket(blockedQuery, blockedQuery.size, pending) }
        assertEquals(3, refusal[28 + 3].toInt() and 0x0f) // NXDOMAIN
        // The reply swaps the addresses and ports of the query.
        assertArrayEquals(blockedQuery.copyOfRange(16, 20), refusal.copyOfRange(12, 16)) // from the DNS address
        assertArrayEquals(blockedQuery.copyOfRange(20, 22), refusal.copyOfRange(22, 24)) // to the asking port

        // Port 0 picks a free loopback port. The timeout makes receive fail instead of hanging.
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { upstream ->
            upstream.soTimeout = 5000
            vpn.upstreamDns = InetSocketAddress(InetAddress.getLoopbackAddress(), upstream.localPort)
            val allowedQuery = dnsQuery("school.example")
            // Null: the query went upstream, and nothing is written back to the tunnel yet.
            assertNull(vpn.handlePacket(allowedQuery, allowedQuery.size, pending))

            val received = DatagramPacket(ByteArray(512), 512).also { upstream.receive(it) }
            // Only the DNS message after the 28 bytes of IP and UDP headers goes upstream.
            assertArrayEquals(allowedQuery.copyOfRange(28, allowedQuery.size), received.data.copyOf(received.length))
            // Two header bytes are changed so the answer differs from the query it came from.
            val answer = received.data.copyOf(received.length).also { it[2] = 0x81.toByte(); it[3] = 0x80.toByte() }
            upstream.send(DatagramPacket(answer, answer.size, received.socketAddress))

            // The pending entry is the forwarded query. Its answer comes back wrapped in IP and
            // UDP, addressed to the asking app.
            val back = vpn.receiveAnswer(pending.single())
            assertArrayEquals(answer, back.copyOfRange(28, back.size))
            assertArrayEquals(allowedQuery.copyOfRange(12, 16), back.copyOfRange(16, 20)) // to the asking address
        }
    }

    /** An IPv4/UDP packet with a DNS query for host's A record, as an app sends it into the tunnel. */
    private fun dnsQuery(host: String): ByteArray {
        // Length-prefixed labels ending in a zero byte: "school.example" becomes 6 "school" 7
        // "example" 0.
        val name = host.split('.').flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() } + 0.toByte()
        val dns = byteArrayOf(0x12, 0x34, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0) + name.toByteArray() + byteArrayOf(0, 1, 0, 1)
        // Each length here takes one byte, so the whole packet must stay under 256 bytes.
        val ipAndUdp = byteArrayOf(
            0x45, 0, 0, (28 + dns.size).toByte(), 0, 0, 0, 0, 64, 17, 0, 0,
            10, 0, 0, 5, 10, 0, 0, 53, // from the app, to the tunnel's DNS address
            0x9c.toByte(), 0x40, 0, 53, 0, (8 + dns.size).toByte(), 0, 0,
        )
        return ipAndUdp + dns
    }
}
