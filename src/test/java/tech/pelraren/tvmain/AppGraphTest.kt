package tech.pelraren.tvmain

import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.bt.childapp.BtApplication
import tech.bt.childapp.ui.main.MainActivity
import tech.pelraren.tvmain.data.local.PelrarenDatabase
import tech.pelraren.tvmain.data.local.entity.AuthEntity
import tech.pelraren.tvmain.domain.model.BlockUiType
import tech.pelraren.tvmain.domain.model.ScreenType
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel
import tech.pelraren.tvmain.util.ApiConstants
import tech.pelraren.tvmain.worker.BlockUiWorker
import tech.pelraren.tvmain.worker.PelrarenConfigPayloadWorker
import tech.pelraren.tvmain.worker.ShortIntervalWorker

/** The app's own graph (BtApplication from the manifest) against a local server that answers by path. */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    private val server = MockWebServer()
    private val answers = HashMap<String, String>()
    private val app get() = RuntimeEnvironment.getApplication() as BtApplication

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(answers[pathOf(request)] ?: "{}")
        }
        server.start()
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
    }

    private fun pathOf(request: RecordedRequest) = request.requestUrl!!.pathSegments.last()

    /** Collects what the app sends until every expected path came, then what follows within a second. */
    private fun sentPaths(vararg expected: String): List<String> {
        val seen = ArrayList<String>()
        while (!seen.containsAll(expected.toList())) {
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: break
            seen += pathOf(request) + " " + request.body.readUtf8()
        }
        while (true) seen += (server.takeRequest(1, TimeUnit.SECONDS) ?: break).let { pathOf(it) + " " + it.body.readUtf8() }
        return seen.map { it.trim() }
    }

    private fun List<String>.has(path: String) = any { it == path || it.startsWith("$path ") }

    private fun logIn() = Room.databaseBuilder(app, PelrarenDatabase::class.java, "pelraren_database").allowMainThreadQueries().build().run {
        authDao().insertAuthDetails(AuthEntity("K7Q2M9X4B", "token", "SUB-1", "Kid", "parent@example.com"))
        close()
    }

    private inline fun <reified W : ListenableWorker> worker(vararg input: Pair<String, Any?>) =
        TestListenableWorkerBuilder.from(app, W::class.java).setWorkerFactory(app.workerFactory).setInputData(workDataOf(*input)).build()

    @Test
    fun subscribedFeaturesInitStartsEnabledFeaturesOnlyAndReportsTheChange() {
        logIn()
        answers["GetPelrarenFeaturesStatus"] = """{"Response":{"pelrarenStatus":9555},"subscriberFeatures":[
            {"featureId":100,"featureName":"solution","isFeatureSubscribed":true},
            {"featureId":112,"featureName":"contacts","isFeatureSubscribed":true},
            {"featureId":111,"featureName":"battery","isFeatureSubscribed":false}]}"""
        val manager = Robolectric.buildActivity(MainActivity::class.java).setup().get().pelrarenFeatureManager

        runBlocking { manager.initBtSubscribedFeatures(true) }

        val sent = sentPaths("GetPelrarenFeaturesStatus", "GetContactsForSubscriber", "UpdateChildConfigurationFlag")
        assertTrue(sent.any { it.startsWith("UpdateChildConfigurationFlag") && it.contains("\"configureId\":46") })
        assertFalse(sent.has("SyncBatteryLowToServer"))
    }

    @Test
    fun subscribedFeaturesInitStopsEveryFeatureWhileTheSolutionIsOff() {
        logIn()
        answers["GetPelrarenFeaturesStatus"] = """{"Response":{"pelrarenStatus":9555},"subscriberFeatures":[
            {"featureId":100,"featureName":"solution","isFeatureSubscribed":false},
            {"featureId":112,"featureName":"contacts","isFeatureSubscribed":true}]}"""
        val manager = Robolectric.buildActivity(MainActivity::class.java).setup().get().pelrarenFeatureManager

        runBlocking { manager.initBtSubscribedFeatures() }

        val sent = sentPaths("GetPelrarenFeaturesStatus")
        assertFalse(sent.has("GetContactsForSubscriber"))
        assertFalse(sent.has("UpdateChildConfigurationFlag"))
    }

    @Test
    fun configPayloadWorkerRefetchesEachConfigAndReportsIt() {
        logIn()
        answers["GetBlockedCategoriesFromParent"] = """{"Response":{"pelrarenStatus":8573},"blockedCategories":[]}"""
        answers["GetContactsForSubscriber"] = """{"Response":{"pelrarenStatus":8564},"Contacts":{"childId":"K7Q2M9X4B","isIncomingCallEnabled":true,"childContacts":[]}}"""
        answers["UpdateChildConfigurationFlag"] = """{"Response":{"pelrarenStatus":9032}}"""

        val result = runBlocking { worker<PelrarenConfigPayloadWorker>(ApiConstants.KEY_LIST_OF_PAYLOADS to "7,14").doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        val sent = sentPaths("GetBlockedCategoriesFromParent", "GetContactsForSubscriber")
        assertTrue(sent.any { it.startsWith("UpdateChildConfigurationFlag") && it.contains("\"configureId\":14") })
    }

    @Test
    fun shortIntervalWorkerSyncsOnlyOnceLoggedIn() {
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker<ShortIntervalWorker>().doWork() })
        assertTrue(sentPaths().isEmpty())

        logIn()
        runBlocking { worker<ShortIntervalWorker>().doWork() }
        sentPaths("SyncSubscriberLastUpdatedTime", "SyncAppsInstalledOnDevice", "GetSubscriberPelrarenConfigurations",
            "GetGetSubscriberLockedStatus").let { sent ->
            listOf("SyncSubscriberLastUpdatedTime", "SyncAppsInstalledOnDevice", "GetSubscriberPelrarenConfigurations",
                "GetGetSubscriberLockedStatus").forEach { assertTrue(it, sent.has(it)) }
        }
    }

    @Test
    fun blockUiWorkerAddsAndRemovesTheBlockInTheSharedList() {
        val add = worker<BlockUiWorker>("blockUiType" to "immediateLockFragment", "addScreens" to "immediateLockFragment")
        runBlocking { add.doWork() }
        val screens = add.blockUiViewModel.blockUiScreens.value
        assertTrue(screens.any { it.screenType == ScreenType.IMMEDIATE_LOCK })

        val remove = worker<BlockUiWorker>("blockUiType" to "immediateLockFragment", "removeScreens" to "immediateLockFragment")
        runBlocking { remove.doWork() }
        assertTrue(remove.blockUiViewModel === add.blockUiViewModel)
        assertFalse(remove.blockUiViewModel.blockUiScreens.value.any { it.screenType == ScreenType.IMMEDIATE_LOCK })
    }

    @Test
    fun blockScreensAddedAndRemovedAtOnceLeaveNoneBehind() {
        val model = BlockUiViewModel()
        fun addAndRemove(type: ScreenType) = repeat(5000) {
            model.addScreenInList(BlockUiType(type, "$it"))
            model.removeScreenFromList(BlockUiType(type, "$it"))
        }
        val other = thread { addAndRemove(ScreenType.IMMEDIATE_LOCK) }
        addAndRemove(ScreenType.SLEEP_TIME)
        other.join()
        assertEquals(emptySet<BlockUiType>(), model.blockUiScreens.value)
    }
}
