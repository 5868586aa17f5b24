package tech.bt.childapp

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import tech.bt.childapp.domain.model.AuthState
import tech.bt.childapp.ui.auth.AuthViewModel
import tech.bt.childapp.ui.main.MainActivity
import tech.bt.childapp.ui.main.MainViewModel
import tech.pelraren.tvmain.data.local.PelrarenDatabase
import tech.pelraren.tvmain.data.local.entity.AuthEntity
import tech.pelraren.tvmain.ui.textprocessing.btservice.BTAccessibilityService

/** The setup jobs through MainActivity (launched as Android starts it) and the app's real graph, against a local server. */
@RunWith(RobolectricTestRunner::class)
class ChildAppFlowTest {
    private val server = MockWebServer()
    private val answers = HashMap<String, String>()
    private val app get() = RuntimeEnvironment.getApplication() as BtApplication
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answers[request.requestUrl!!.pathSegments.last()] ?: "{}")
        }
        server.start()
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        // NotificationManagerCompat caches the enabled listeners across tests; an empty setting clears it.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        NotificationManagerCompat.getEnabledListenerPackages(app)
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(10)
        }
    }

    private fun database() = Room.databaseBuilder(app, PelrarenDatabase::class.java, "pelraren_database").allowMainThreadQueries().build()

    private fun logIn() = database().run {
        authDao().insertAuthDetails(AuthEntity("K7Q2M9X4B", "token", "SUB-1", "Kid", "parent@example.com"))
        close()
    }

    private fun permissionFlowCompleted() =
        app.getSharedPreferences("pelraren_shared_pref", Context.MODE_PRIVATE).getBoolean("prefPermissionFlowCompleted", false)

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    private val navHost get() = controller.get().supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
    private val nav: NavController get() = navHost.navController

    private fun reach(destination: Int) = waitUntil(app.resources.getResourceEntryName(destination)) {
        val shown = navHost.childFragmentManager.primaryNavigationFragment
        nav.currentDestination?.id == destination && shown?.isResumed == true &&
            (nav.currentDestination as FragmentNavigator.Destination).className == shown.javaClass.name
    }

    private fun <V : View> view(id: Int): V = controller.get().findViewById<V>(id)!!

    private fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    private fun resume() {
        controller.pause().resume()
        idle()
    }

    @Test
    fun routesEachAuthStateToItsScreen() {
        launch()
        reach(R.id.onboardingFragment)
        controller.pause().stop().destroy()

        logIn()
        launch()
        reach(R.id.permissionInfoFragment)
        controller.pause().stop().destroy()

        app.getSharedPreferences("pelraren_shared_pref", Context.MODE_PRIVATE).edit().putBoolean("prefPermissionFlowCompleted", true).commit()
        launch()
        reach(R.id.homeFragment)
    }

    @Test
    fun onboardingListsTheFeaturesAndGetStartedOpensLogin() {
        launch()
        reach(R.id.onboardingFragment)
        assertEquals(6, view<RecyclerView>(R.id.grid_features).adapter!!.itemCount)
        click(R.id.btn_get_started)
        reach(R.id.authFragment)
    }

    private fun openLogin() {
        launch()
        reach(R.id.onboardingFragment)
        click(R.id.btn_get_started)
        reach(R.id.authFragment)
    }

    private fun submit(id: String, name: String, email: String) {
        view<EditText>(R.id.etGeneratedId).setText(id)
        view<EditText>(R.id.etChildName).setText(name)
        view<EditText>(R.id.etChildEmail).setText(email)
        click(R.id.btn_submit)
    }

    @Test
    fun loginChecksItsInputAndTheNetworkBeforeAsking() {
        openLogin()
        submit("K7Q2M9X4B", "Ki", "parent@example.com")
        assertEquals(app.getString(R.string.enter_a_valid_name), ShadowToast.getTextOfLatestToast())
        submit("K7Q2M9X4B", "Kid", "parent@example")
        assertEquals(app.getString(R.string.enter_a_valid_email), ShadowToast.getTextOfLatestToast())
        // The id field keeps letters (upper-cased) and digits only: "k7q-2m" becomes a 5-character id.
        submit("k7q-2m", "Kid", "parent@example.com")
        assertEquals("K7Q2M", view<EditText>(R.id.etGeneratedId).text.toString())
        assertEquals(app.getString(R.string.enter_valid_id), ShadowToast.getTextOfLatestToast())
        shadowOf(connectivity).setActiveNetworkInfo(null)
        submit("K7Q2M9X4B", "Kid", "parent@example.com")
        assertEquals("No Internet!!. please check your internet connection.", ShadowToast.getTextOfLatestToast())
        assertTrue(view<Button>(R.id.btn_submit).isEnabled)
        assertNull(server.takeRequest(1, TimeUnit.SECONDS))
    }

    @Test
    fun loginMappedByTheServerStoresTheSessionAndOpensThePermissionScreens() {
        answers["MapSubscriber"] = """{"Response":{"pelrarenStatus":4311},"newChildResponse":{"subscriberId":"SUB-1"}}"""
        openLogin()
        val login = ViewModelProvider(navHost.childFragmentManager.primaryNavigationFragment!!)[AuthViewModel::class.java]
        submit("K7Q2M9X4B", "Kid", "parent@example.com")

        val sent = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(sent, sent.contains("\"generatedDeviceId\":\"K7Q2M9X4B\"") && sent.contains("\"childName\":\"Kid\""))
        assertFalse(sent, sent.contains("parent@example.com"))
        // Until the session is stored the main looper runs (the answer comes back on it); then it
        // stays paused, so the login screen is still there to see its own answer.
        val dao = database()
        waitUntil("the stored session") { dao.authDao().getAuthDetails()?.subscriberId == "SUB-1" }
        dao.close()
        val end = System.currentTimeMillis() + 5_000
        while (login.authState.value !is AuthState.LoggedIn && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(login.authState.value.toString(), login.authState.value is AuthState.LoggedIn)

        reach(R.id.permissionInfoFragment)
        assertFalse(permissionFlowCompleted())
    }

    @Test
    fun loginRefusedByTheServerSaysWhyAndAllowsAnotherTry() {
        openLogin()
        mapOf(6545 to "Invalid Id", 6546 to "Please enter the Parents registered email address.").forEach { (code, message) ->
            answers["MapSubscriber"] = """{"Response":{"pelrarenStatus":$code}}"""
            submit("K7Q2M9X4B", "Kid", "parent@example.com")
            assertFalse(view<Button>(R.id.btn_submit).isEnabled)
            waitUntil(message) { ShadowToast.getTextOfLatestToast() == message }
            waitUntil("submit enabled again") { view<Button>(R.id.btn_submit).isEnabled }
            assertEquals(app.getString(R.string.submit), view<Button>(R.id.btn_submit).text.toString())
        }
        assertEquals(R.id.authFragment, nav.currentDestination?.id)
    }

    @Test
    fun guidedScreenMovesOnOnceGrantedOrOnLater() {
        logIn()
        ShadowSettings.setCanDrawOverlays(false)
        launch()
        reach(R.id.permissionInfoFragment)
        nav.navigate(R.id.accessibilityPermissionFragment)
        reach(R.id.accessibilityPermissionFragment)
        click(R.id.tvLater)
        reach(R.id.overlayPermissionFragment)
        click(R.id.ivBack)
        reach(R.id.accessibilityPermissionFragment)

        resume()
        assertEquals(R.id.accessibilityPermissionFragment, nav.currentDestination?.id)
        grantAccessibility()
        resume()
        reach(R.id.overlayPermissionFragment)
    }

    private fun grantAccessibility() = Settings.Secure.putString(
        app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${BTAccessibilityService::class.java.name}"
    )

    /** The web view that plays the shown screen's help video. */
    private fun helpPlayer(): WebView {
        var shown: View = view(R.id.youtube_player_view)
        while (shown !is WebView) shown = (shown as ViewGroup).getChildAt(0)
        return shown
    }

    @Test
    fun helpVideoLoadsOnTheFirstTapAndGoesWithItsScreen() {
        logIn()
        ShadowSettings.setCanDrawOverlays(false)
        launch()
        reach(R.id.permissionInfoFragment)
        var left: WebView? = null
        listOf(
            R.id.notificationPermissionFragment, R.id.phoneStatePermissionFragment, R.id.batteryPermissionFragment,
            R.id.accessibilityPermissionFragment, R.id.overlayPermissionFragment, R.id.locationPermissionFragment,
            R.id.storagePermissionFragment
        ).forEach { screen ->
            nav.navigate(screen)
            reach(screen)
            val name = app.resources.getResourceEntryName(screen)
            // The screen left behind released its player with its view.
            left?.let { assertTrue("before $name", shadowOf(it).wasDestroyCalled()) }
            click(R.id.ivGetHelp)
            val player = helpPlayer()
            // The player page reports ready after the tap.
            YouTubePlayerBridge(player as YouTubePlayerBridge.YouTubePlayerBridgeCallbacks).sendReady()
            idle()
            assertTrue(name, shadowOf(player).lastLoadedUrl.orEmpty().startsWith("javascript:loadVideo('placeholder'"))
            left = player
        }
    }

    /** Every row of the permission list, except battery optimisation, granted. */
    private fun grantAllButBattery() {
        grantAccessibility()
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS
        )
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "${app.packageName}/x.Listener")
        ShadowVpnService.setPrepareResult(null)
    }

    private fun grantBattery() =
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIgnoringBatteryOptimizations(app.packageName, true)

    private fun openPermissionList() {
        logIn()
        launch()
        reach(R.id.permissionInfoFragment)
        click(R.id.btn_okay)
        reach(R.id.permissionFragment)
    }

    @Test
    fun permissionListSubmitIsEnabledOnlyWhenEveryRowIsGranted() {
        openPermissionList()
        assertFalse(view<Button>(R.id.btn_submit).isEnabled)
        grantAllButBattery()
        resume()
        assertFalse(view<Button>(R.id.btn_submit).isEnabled)
        grantBattery()
        resume()
        assertTrue(view<Button>(R.id.btn_submit).isEnabled)
    }

    @Test
    fun finishStepMarksTheFlowDoneAndReachesAuthComplete() {
        grantAllButBattery()
        grantBattery()
        openPermissionList()
        click(R.id.btn_submit)
        reach(R.id.authCompleteFragment)
        waitUntil("the permission flow marked done") { permissionFlowCompleted() }
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.requestUrl?.pathSegments?.last() }.toList()
        assertTrue(sent.toString(), "GetPelrarenFeaturesStatus" in sent)
    }

    @Test
    fun loginShownAgainFromTheBackStackAnswersOnce() {
        answers["MapSubscriber"] = """{"Response":{"pelrarenStatus":6545}}"""
        openLogin()
        nav.navigate(R.id.onboardingFragment)
        reach(R.id.onboardingFragment)
        nav.popBackStack()
        reach(R.id.authFragment)
        submit("K7Q2M9X4B", "Kid", "parent@example.com")
        waitUntil("submit enabled again") { view<Button>(R.id.btn_submit).isEnabled }
        Thread.sleep(200)
        idle()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun routingStopsFollowingTheSessionOnceItsActivityIsGone() {
        launch()
        reach(R.id.onboardingFragment)
        val gone = ViewModelProvider(controller.get())[MainViewModel::class.java]
        controller.pause().stop().destroy()

        answers["MapSubscriber"] = """{"Response":{"pelrarenStatus":4311},"newChildResponse":{"subscriberId":"SUB-1"}}"""
        openLogin()
        submit("K7Q2M9X4B", "Kid", "parent@example.com")
        reach(R.id.permissionInfoFragment)
        Thread.sleep(200)
        assertEquals(AuthState.LoggedOut, gone.authState.value)
        assertTrue(gone.isNewLogIn)
    }

    @Test
    fun batteryGrantFinishesOnceAndBackStaysOnIt() {
        grantAllButBattery()
        grantBattery()
        logIn()
        launch()
        reach(R.id.permissionInfoFragment)
        nav.navigate(R.id.batteryPermissionFragment)
        reach(R.id.authCompleteFragment)
        waitUntil("the permission flow marked done") { permissionFlowCompleted() }
        controller.get().onBackPressedDispatcher.onBackPressed()
        reach(R.id.batteryPermissionFragment)
        val sent = generateSequence { server.takeRequest(1, TimeUnit.SECONDS)?.requestUrl?.pathSegments?.last() }.toList()
        assertEquals(sent.toString(), 1, sent.count { it == "GetPelrarenFeaturesStatus" })
    }

    @Test
    fun backFromTheNextGuidedScreenStaysOnAGrantedOne() {
        grantAllButBattery()
        logIn()
        launch()
        reach(R.id.permissionInfoFragment)
        // Each granted screen moves on by itself, up to the battery step.
        nav.navigate(R.id.accessibilityPermissionFragment)
        reach(R.id.batteryPermissionFragment)
        listOf(
            R.id.phoneStatePermissionFragment, R.id.postNotificationPermissionFragment, R.id.notificationPermissionFragment,
            R.id.vpnPermissionFragment, R.id.storagePermissionFragment, R.id.locationPermissionFragment,
            R.id.usageStatsPermissionFragment, R.id.overlayPermissionFragment, R.id.accessibilityPermissionFragment
        ).forEach {
            controller.get().onBackPressedDispatcher.onBackPressed()
            reach(it)
        }
    }
}
