package tech.pelraren.tvmain.domain

import android.Manifest
import android.app.job.JobScheduler
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.provider.CallLog
import android.provider.MediaStore
import com.google.gson.JsonParser
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.pelraren.tvmain.data.PrefsForTests
import tech.pelraren.tvmain.data.impl.PermittedContactsRepositoryImpl
import tech.pelraren.tvmain.data.impl.SleepAndScreenTimeRepositoryImpl
import tech.pelraren.tvmain.data.inMemoryDatabase
import tech.pelraren.tvmain.data.io
import tech.pelraren.tvmain.data.local.AuthenticationRepositoryImpl
import tech.pelraren.tvmain.data.local.GenericStatsRepositoryImpl
import tech.pelraren.tvmain.data.local.StatsLastSyncedTimeRepositoryImpl
import tech.pelraren.tvmain.data.local.LocationGeofenceRepositoryImpl
import tech.pelraren.tvmain.data.local.WebAccessRepositoryImpl
import tech.pelraren.tvmain.data.scope
import tech.pelraren.tvmain.di.module.network.NetworkModule
import tech.pelraren.tvmain.domain.aiml.ResultEvaluationImpl
import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector
import tech.pelraren.tvmain.domain.business.AppUsageStatsProcessingImpl
import tech.pelraren.tvmain.domain.business.AppsOnDeviceProcessingImpl
import tech.pelraren.tvmain.domain.business.BatteryStatsProcessingImpl
import tech.pelraren.tvmain.domain.business.CallLogProcessingImpl
import tech.pelraren.tvmain.domain.business.LocationAndGeofenceProcessingImpl
import tech.pelraren.tvmain.domain.business.ObjDetectionProcessingImpl
import tech.pelraren.tvmain.domain.business.PermittedContactsProcessingImpl
import tech.pelraren.tvmain.domain.business.SleepAndScreenTimeProcessingImpl
import tech.pelraren.tvmain.domain.business.TextProcessingImpl
import tech.pelraren.tvmain.domain.business.WebAccessProcessingImpl
import tech.pelraren.tvmain.domain.model.AuthDetails
import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures
import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts
import tech.pelraren.tvmain.domain.model.SleepTimeDetails
import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.receiver.GeofenceBroadcastReceiver
import tech.pelraren.tvmain.util.getDayOfWeekFromTimeStamp

/** PelrarenConfigAndFeaturesProcessingImpl does not build yet: features from a map, reported flags in a queue. */
private class FeaturesForTests : PelrarenConfigAndFeaturesProcessing {
    val enabled = HashMap<Int, Boolean>()
    val flags = LinkedBlockingQueue<Int>()
    override suspend fun getBtSubscribedFeatureById(idOfFeature: Int) = enabled[idOfFeature]?.let { BtSubscribedFeatures(idOfFeature, "", it) }
    override fun updateChildConfigurationFlag(configId: Int, onSuccess: () -> Unit) { flags.add(configId); onSuccess() }
    override suspend fun getUpdatedChildConfigurationFlags() {}
    override suspend fun getBtFeaturesLocalList() = emptyList<BtSubscribedFeatures>()
    override suspend fun insertBtFeaturesStatus(btFeatureStatus: List<BtSubscribedFeatures>?) {}
    override suspend fun getBtFeaturesStatusFromServer() {}
    override suspend fun deleteAllSavedFeaturesStatus() {}
}

/** The call log provider, over SQLite so that the job's selection is applied. */
class CallLogProviderForTests : ContentProvider() {
    val calls: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE calls (number TEXT, name TEXT, type INTEGER, duration INTEGER, date INTEGER)")
    }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        calls.query("calls", projection, selection, args, null, null, sortOrder)
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ProcessingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val client = NetworkModule.provideOkHttpClient()
    private val retrofit = run {
        System.setProperty("childapp.apiBaseUrl", server.url("/app/").toString())
        NetworkModule.provideRetrofit(client)
    }
    private val appsApi = NetworkModule.provideAppsAccessApiService(retrofit)
    private val db = inMemoryDatabase()
    private val auth = AuthenticationRepositoryImpl(io, scope, NetworkModule.provideAutApiService(retrofit), db.authDao(), PrefsForTests())
        .apply { runBlocking { insertAuthDetailsInDb(AuthDetails("dev-1", "", "SUB-1", "Kid", "p@x.example")) } }
    private val features = FeaturesForTests()
    private val lastSynced = StatsLastSyncedTimeRepositoryImpl(io, scope, db.statsLastSyncedTimeDao())
    private val now = System.currentTimeMillis()

    @After
    fun tearDown() {
        System.clearProperty("childapp.apiBaseUrl")
        server.shutdown()
        db.close()
    }

    private fun answer(status: Int, code: Int = 200, extra: String = "") =
        server.enqueue(MockResponse().setResponseCode(code).setBody("""{"Response":{"pelrarenStatus":$status}$extra}"""))

    /** The next request as "path body"; returns once its callback has run. */
    private fun sent(): String {
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 5000
        while (client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < deadline) Thread.sleep(5)
        return "${request.path} ${request.body.readUtf8()}"
    }

    private fun installApp(pkg: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
    }

    @Test
    fun launchableAppsAreSent() = runBlocking {
        installApp("com.example.game", "Game")
        val launcher = ComponentName("com.example.game", "com.example.game.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        answer(9411)
        AppsOnDeviceProcessingImpl(io, scope, app, appsApi, auth).syncAppsInstalledOnDevice()
        val request = sent()
        assertTrue(request, request.startsWith("/app/SyncAppsInstalledOnDevice ["))
        assertTrue(request, request.contains("""{"subscriberId":"SUB-1","packageName":"com.example.game","appName":"Game"}"""))
    }

    @Test
    fun batteryPercentIsSent() = runBlocking {
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42)
        answer(9000)
        BatteryStatsProcessingImpl(io, scope, app, appsApi, auth, features).syncBatteryStatsToServer()
        val body = JsonParser.parseString(sent().removePrefix("/app/SyncBatteryLowToServer ")).asJsonArray[0].asJsonObject
        assertEquals("SUB-1", body["subscriberId"].asString)
        assertEquals(42, body["batteryPercent"].asInt)
        assertTrue(body["date"].asLong >= now)
    }

    @Test
    fun usageStatsSinceTheLastSyncAreSentAndTheWindowMovesOn() = runBlocking {
        installApp("com.example.game", "Game")
        lastSynced.saveStatsLastSyncedTime(StatsLastSyncedTimeDetails("usageStats", now - 3_600_000))
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent("com.example.game", now - 7_200_000, UsageEvents.Event.MOVE_TO_FOREGROUND) // before the window
        usage.addEvent("com.example.game", now - 3_000_000, UsageEvents.Event.MOVE_TO_BACKGROUND) // open when it began
        usage.addEvent("com.example.game", now - 1_800_000, UsageEvents.Event.MOVE_TO_FOREGROUND)
        usage.addEvent("com.example.game", now - 1_200_000, UsageEvents.Event.MOVE_TO_BACKGROUND)
        answer(9433)
        AppUsageStatsProcessingImpl(io, scope, app, appsApi, auth, features, lastSynced).syncAppUsageStatsToServer()
        assertEquals("""/app/SyncAppUsageStatsToServer [{"subscriberId":"SUB-1","packageName":"com.example.game","app_name":"Game","screen_time":1200000,"last_seen":${now - 1_200_000}}]""", sent())
        assertTrue(lastSynced.getStatsLastSyncedTime("usageStats").lastSyncedTime >= now)
    }

    @Test
    fun callLogSinceTheLastSyncIsSentAndOnlyASuccessMovesTheWindow() = runBlocking {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val provider = Robolectric.setupContentProvider(CallLogProviderForTests::class.java, CallLog.AUTHORITY)
        fun call(number: String, type: Int, duration: Long, date: Long) =
            provider.calls.execSQL("INSERT INTO calls VALUES (?, 'Ann', ?, ?, ?)", arrayOf(number, type, duration, date))
        call("111", CallLog.Calls.INCOMING_TYPE, 60, now - 10_800_000) // before the last sync
        call("111", CallLog.Calls.INCOMING_TYPE, 30, now - 1_800_000)
        call("111", CallLog.Calls.OUTGOING_TYPE, 45, now - 1_200_000)
        call("222", CallLog.Calls.MISSED_TYPE, 0, now - 600_000)
        val since = now - 7_200_000
        lastSynced.saveStatsLastSyncedTime(StatsLastSyncedTimeDetails("callLog", since))
        val job = CallLogProcessingImpl(io, scope, app, appsApi, auth, features, lastSynced)

        answer(1)
        job.syncCallLogToServer()
        assertEquals("/app/SyncCallLogToServer " +
            """[{"subscriberId":"SUB-1","phoneNumber":"111","contactName":"Ann","incomingDuration":30,"outgoingDuration":45,"dateTime":${now - 1_200_000}},""" +
            """{"subscriberId":"SUB-1","phoneNumber":"222","contactName":"Ann","incomingDuration":0,"outgoingDuration":0,"dateTime":${now - 600_000}}]""", sent())
        assertEquals(since, lastSynced.getStatsLastSyncedTime("callLog").lastSyncedTime)
        answer(9422, code = 500)
        job.syncCallLogToServer()
        assertTrue(sent().startsWith("/app/SyncCallLogToServer"))
        assertEquals(since, lastSynced.getStatsLastSyncedTime("callLog").lastSyncedTime)

        answer(9422)
        job.syncCallLogToServer()
        sent()
        assertTrue(lastSynced.getStatsLastSyncedTime("callLog").lastSyncedTime >= now)
        job.syncCallLogToServer() // no call since
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALL_LOG)
        call("333", CallLog.Calls.INCOMING_TYPE, 5, System.currentTimeMillis())
        job.syncCallLogToServer()
        assertEquals(3, server.requestCount)
        provider.calls.close()
    }

    @Test
    fun aDisabledFeatureStopsItsSync() = runBlocking {
        features.enabled.putAll(mapOf(105 to false, 110 to false, 111 to false))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG)
        AppUsageStatsProcessingImpl(io, scope, app, appsApi, auth, features, lastSynced).syncAppUsageStatsToServer()
        CallLogProcessingImpl(io, scope, app, appsApi, auth, features, lastSynced).syncCallLogToServer()
        BatteryStatsProcessingImpl(io, scope, app, appsApi, auth, features).syncBatteryStatsToServer()
        assertEquals(0, server.requestCount)
    }

    @Test
    fun blockedLinksAreStoredReportedAndMatchedByHost() = runBlocking {
        val webApi = NetworkModule.provideWebAccessApiService(retrofit)
        val repo = WebAccessRepositoryImpl(db.webAccessDao(), io, scope)
        val web = WebAccessProcessingImpl(webApi, repo, io, scope, auth, features)
        answer(8855, extra = ""","blockedSubscriberWebUrls":[{"url":"https://www.Example.com/news?id=1"},{"url":"ads.tracker.net"}]""")
        web.getBlockedWebURLsFromServer(true)
        assertEquals("/app/GetBlockedWebURLs?subscriberId=SUB-1 ", sent())
        assertEquals(listOf("https://www.Example.com/news?id=1", "ads.tracker.net"), db.webAccessDao().getBlockedWebLinks())
        assertEquals(8, features.flags.poll())

        val fresh = WebAccessProcessingImpl(webApi, repo, io, scope, auth, features)
        assertFalse(fresh.isBlocked("m.example.com"))
        fresh.initialize()
        for (site in listOf(web, fresh)) {
            assertEquals(listOf(true, true, true, false, false),
                listOf("example.com", "m.EXAMPLE.com", "ads.tracker.net", "tracker.net", "notexample.com").map(site::isBlocked))
        }

        answer(1, extra = ""","blockedSubscriberWebUrls":[]""")
        web.getBlockedWebURLsFromServer(true)
        sent()
        assertEquals(2, db.webAccessDao().getBlockedWebLinks().size)
        assertTrue(web.isBlocked("example.com"))
        assertTrue(features.flags.isEmpty())
    }

    @Test
    fun hotWordsAreStoredWithTheirVersionAndReported() = runBlocking {
        val genericStats = GenericStatsRepositoryImpl(app, db.genericStatsDao(), io, scope)
        val text = TextProcessingImpl(app, io, scope, db.textProcessingDao(), auth, genericStats, NetworkModule.provideTextProcessingApiService(retrofit))
        val results = LinkedBlockingQueue<Boolean>()
        fun fetch(status: Int, words: String, code: Int = 200): Boolean? {
            answer(status, code, ""","hotWords":{"hotWords":[$words],"MaxLength":20,"version":2.0}""")
            runBlocking { text.getHotWordFromServer { results.add(it) } }
            assertEquals("/app/GetHotWords?subscriberId=SUB-1 ", sent())
            return results.poll(5, TimeUnit.SECONDS)
        }
        fun stored() = db.query("SELECT hotWord FROM hot_words ORDER BY hotWord", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

        assertEquals(true, fetch(8866, """"fight","drugs""""))
        assertEquals(listOf("drugs", "fight"), stored())
        assertEquals(true, fetch(8866, """"weapon""""))
        assertEquals(listOf("weapon"), stored())
        assertEquals(listOf("hotWordsVersion" to "2.0"), genericStats.getAllGenericStats().map { it.keyFor to it.keyData })

        assertEquals(false, fetch(1, """"other""""))
        assertEquals(false, fetch(8866, """"other"""", code = 500))
        assertEquals(listOf("weapon"), stored())
    }

    private val geofenceRepo = LocationGeofenceRepositoryImpl(db.locationGeofenceDao(), io, scope)
    private val geofences = LocationAndGeofenceProcessingImpl(app, io, scope, NetworkModule.provideGeofenceAndLocationApiService(retrofit), geofenceRepo, auth, features)

    /** Location granted, GPS on and the device at [latitude], [longitude]. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        location.setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude; it.time = now })
    }

    @Test
    fun geofencesAreStoredRegisteredAndTheirEventsSentOrKeptUntilSent() = runBlocking {
        deviceAt(12.9716, 77.5946)
        answer(8844, extra = ""","geoFences":[{"geoFenceCircleId":"g1","latitude":12.9716,"longitude":77.5946,"radius":200,"geoFencingName":"School","geoLocationAddress":"Main St"}]""")
        geofences.getGeofenceDetailsFromServer(true)
        assertEquals("/app/GetGeofenceDetails?subscriberId=SUB-1 ", sent())
        assertEquals(listOf("g1"), geofenceRepo.getGeofenceDetails().map { it.geofenceId })
        assertEquals(5, features.flags.poll())
        // Registered: the device is inside, so the geofencing client reports the entry to the receiver.
        val entry = GeofencingEvent.fromIntent(shadowOf(app).broadcastIntents.single {
            it.component?.className == GeofenceBroadcastReceiver::class.java.name
        })!!
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, entry.geofenceTransition)

        val event = """{"geoFenceCircleId":"g1","GeoFencingName":"School","geofenceEvent":"ENTER","dateTime":"""
        answer(9844, code = 500)
        geofences.handleGeofenceReceivedEvent(entry.geofenceTransition, entry.triggeringGeofences!!)
        assertTrue(sent().startsWith("/app/NotifyGeofences [$event"))
        assertEquals(listOf("g1"), geofenceRepo.getGeofenceEventDetails().first().map { it.geofenceId })
        answer(9844)
        geofences.syncAllOfflineGeofenceEvents()
        assertTrue(sent().startsWith("/app/NotifyGeofences [$event"))
        assertTrue(geofenceRepo.getGeofenceEventDetails().first().isEmpty())

        geofences.stopGeofenceFeature()
        assertTrue(geofenceRepo.getGeofenceDetails().isEmpty())
    }

    @Test
    fun currentLocationAndGpsStateAreSent() = runBlocking {
        deviceAt(1.5, 2.5)
        answer(9811)
        geofences.syncDeviceCurrentLocation(true)
        assertEquals("""/app/SyncCurrentLocation {"subscriberId":"SUB-1","latitude":1.5,"longitude":2.5,"dateTime":$now}""", sent())
        assertEquals(10, features.flags.poll())
        answer(9822)
        geofences.syncDeviceGpsStatus()
        assertTrue(sent().startsWith("""/app/SyncGPSStatus {"subscriberId":"SUB-1","isGpsEnabled":true,"""))
    }

    @Test
    fun detectedImageIsStoredSentAndResentUntilTheServerHasIt() = runBlocking {
        val dao = db.objectDetectionDao()
        val objDetection = ObjDetectionProcessingImpl(app, io, dao, NetworkModule.provideObjDetectionApiService(retrofit), auth, features)
        fun unsynced() = dao.getUnSyncObjectDetectionImageData(false).use { it.count }
        answer(1)
        ResultEvaluationImpl(objDetection).evaluateImageResult("/DCIM/a.jpg", "CAPTURED", listOf(Detector.Recognition("0", "weapon", 80f)))
        val first = sent()
        assertTrue(first, first.startsWith("""/app/SyncObjectDetectionData {"filePath":"/DCIM/a.jpg","fileSource":"CAPTURED","fileType":"image","classificationPriority":"weapon","""))
        assertTrue(first, first.contains(""""weapon":80.0,""") && first.endsWith(""""subscriberId":"SUB-1"}"""))
        assertEquals(1, unsynced())

        answer(9866)
        objDetection.checkAndSyncImageUnSyncedData()
        assertEquals(first, sent())
        assertEquals(0, unsynced())
        objDetection.checkAndSyncImageUnSyncedData()
        assertEquals(2, server.requestCount)
    }

    @Test
    fun galleryJobWatchesNewImagesAndVideos() = runBlocking {
        val objDetection = ObjDetectionProcessingImpl(app, io, db.objectDetectionDao(), NetworkModule.provideObjDetectionApiService(retrofit), auth, features)
        val jobs = app.getSystemService(JobScheduler::class.java)!!
        objDetection.startGalleryJobService()
        val job = jobs.getPendingJob(999)!!
        assertEquals("tech.pelraren.tvmain.service.GalleryJobService", job.service.className)
        assertEquals(listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), job.triggerContentUris!!.map { it.uri })
        objDetection.stopGalleryJobService()
        assertNull(jobs.getPendingJob(999))
    }

    @Test
    fun aListedContactIsLetThroughOnlyWhileTheContactsFeatureIsOn() = runBlocking {
        val repo = PermittedContactsRepositoryImpl(io, scope, db.permittedContactsDao())
        repo.insertPermittedContacts(Contacts("c1", false, listOf(ContactDetails("Ann", "+919876543210", false))))
        val contacts = PermittedContactsProcessingImpl(io, scope, auth, features, features, repo, NetworkModule.provideGetContactsApiService(retrofit))
        features.enabled[112] = true
        assertTrue(contacts.isThisPhoneNumberAllowedInBlockUiMode("09876543210"))
        features.enabled[112] = false
        assertFalse(contacts.isThisPhoneNumberAllowedInBlockUiMode("09876543210"))
    }

    /** The input of each block-ui worker that ran. */
    private val workersRun = ArrayList<Data>()
    private val workManager by lazy {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    object : Worker(appContext, workerParameters) { override fun doWork() = Result.success().also { workersRun += inputData } }
            }).build())
        WorkManager.getInstance(app)
    }
    private val today = now.getDayOfWeekFromTimeStamp()
    private val yesterday = (now - 86400000).getDayOfWeekFromTimeStamp()

    /** Stores [times] and runs the sleep-time processing, its launches on [launches]. */
    private suspend fun processSleepTimes(launches: CoroutineScope, vararg times: SleepTimeDetails) {
        val repo = SleepAndScreenTimeRepositoryImpl(io, launches, db.sleepTimeDao()).apply { insertSleepTimeDetails(times.toList()) }
        val usage = object : AppsForegroundTimeProcessing {
            override suspend fun getAppsTotalForegroundTime() = 0L
            override suspend fun syncAppsTotalForegroundTime() {}
        }
        SleepAndScreenTimeProcessingImpl(io, launches, workManager, features, repo, usage,
            NetworkModule.provideSleepAndScreenTimeApiService(retrofit), features, auth).initSleepTimeProcessing()
    }

    private fun state(uniqueWork: String) = workManager.getWorkInfosForUniqueWork(uniqueWork).get().single().state

    @Test
    fun sleepTimesWithoutTodayCancelTodaysBlockAndRemoveTheRealDays() = runBlocking {
        processSleepTimes(scope, SleepTimeDetails(today, true, 1439, 420))
        assertEquals(WorkInfo.State.ENQUEUED, state("Bt_sleep_BlockUi_$today"))
        processSleepTimes(scope, SleepTimeDetails((now + 86400000).getDayOfWeekFromTimeStamp(), true, 1320, 420))
        assertEquals(WorkInfo.State.CANCELLED, state("Bt_sleep_BlockUi_$today"))
        assertEquals("$yesterday,$today", workersRun.last().getString("removeScreens"))
    }

    @Test
    fun yesterdaysSleepRunningIntoTodaysKeepsTodaysUnblock() = runBlocking {
        val minute = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        // The job's launches run on this thread only when it waits, as on a busy scope.
        coroutineScope { processSleepTimes(this, SleepTimeDetails(yesterday, true, 1439, minute + 3), SleepTimeDetails(today, true, 0, minute + 2)) }
        assertEquals(WorkInfo.State.ENQUEUED, state("Bt_sleep_UnBlockUi_$today"))
        assertEquals(WorkInfo.State.ENQUEUED, state("Bt_sleep_UnBlockUi_$yesterday"))
    }
}
