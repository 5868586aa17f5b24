package tech.pelraren.tvmain.data

import android.database.Cursor
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tech.pelraren.tvmain.data.impl.PermittedContactsRepositoryImpl
import tech.pelraren.tvmain.data.impl.SleepAndScreenTimeRepositoryImpl
import tech.pelraren.tvmain.data.local.AppAccessRepositoryImpl
import tech.pelraren.tvmain.data.local.AppForegroundTimeRepositoryImpl
import tech.pelraren.tvmain.data.local.AuthenticationRepositoryImpl
import tech.pelraren.tvmain.data.local.BtSubscribedFeaturesRepositoryImpl
import tech.pelraren.tvmain.data.local.GenericStatsRepositoryImpl
import tech.pelraren.tvmain.data.local.LocationGeofenceRepositoryImpl
import tech.pelraren.tvmain.data.local.PelrarenDatabase
import tech.pelraren.tvmain.data.local.RequestedPermissionsRepositoryImpl
import tech.pelraren.tvmain.data.local.StatsLastSyncedTimeRepositoryImpl
import tech.pelraren.tvmain.data.local.WebAccessRepositoryImpl
import tech.pelraren.tvmain.data.local.dao.AppAccessDao
import tech.pelraren.tvmain.data.local.entity.ObjDetectionImageEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoFrameEntity
import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.di.module.network.NetworkModule
import tech.pelraren.tvmain.domain.model.AppAccessDetails
import tech.pelraren.tvmain.domain.model.AppForegroundTimeDetails
import tech.pelraren.tvmain.domain.model.AuthDetails
import tech.pelraren.tvmain.domain.model.BlockedCategoryDetails
import tech.pelraren.tvmain.domain.model.BlockedSubscriberWebUrl
import tech.pelraren.tvmain.domain.model.BtSubscribedFeatures
import tech.pelraren.tvmain.domain.model.ContactDetails
import tech.pelraren.tvmain.domain.model.Contacts
import tech.pelraren.tvmain.domain.model.GenericStatsDetails
import tech.pelraren.tvmain.domain.model.GeofenceDetails
import tech.pelraren.tvmain.domain.model.GeofenceEventDetails
import tech.pelraren.tvmain.domain.model.ScreenTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimeDetails
import tech.pelraren.tvmain.domain.model.StatsLastSyncedTimeDetails
import tech.pelraren.tvmain.domain.model.SubscriberRequestedPermission

/** The real Room database in memory; its work runs on the calling thread, so writes are done when a call returns. */
internal fun inMemoryDatabase(): PelrarenDatabase =
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PelrarenDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

/** Launches run in place, like the repositories' IO work but on the test thread. */
internal val io = Dispatchers.Unconfined
internal val scope = CoroutineScope(Dispatchers.Unconfined)

internal class PrefsForTests : SharedPreferencesHelper {
    var cleared = false
    override suspend fun getFCMToken() = "fcm-1"
    override fun saveAndSyncFCMToken(token: String) {}
    override fun putBoolean(key: String, value: Boolean) {}
    override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
    override suspend fun deleteSharedPrefValues() { cleared = true }
}

@RunWith(RobolectricTestRunner::class)
class RepositoryRoundTripTest {
    private val db = inMemoryDatabase()

    @After
    fun closeDb() = db.close()

    @Test
    fun authDetailsAreStoredEmittedAndDeleted() = runBlocking {
        val prefs = PrefsForTests()
        val repo = AuthenticationRepositoryImpl(io, scope, NetworkModule.provideAutApiService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())), db.authDao(), prefs)
        repo.insertAuthDetailsInDb(AuthDetails("dev-1", "", "SUB-1", "Kid", "p@x.example"))

        assertEquals("fcm-1", repo.getAuthDetails()?.fcmToken)
        assertEquals("SUB-1", repo.getAuthDetailsAsFlow().first()?.subscriberId)
        var deleted = false
        repo.deleteAuthDetails { deleted = true }
        assertTrue(deleted && prefs.cleared)
        assertNull(repo.getAuthDetailsAsFlow().first())
        assertNull(repo.getSubscriberId())
    }

    @Test
    fun featuresAreUpsertedByIdAndDeleted() = runBlocking {
        val repo = BtSubscribedFeaturesRepositoryImpl(io, scope, db.btFeaturesStatusDao())
        repo.insertPelrarenFeaturesStatus(listOf(BtSubscribedFeatures(101, "screenTime", true), BtSubscribedFeatures(102, "sleepTime", false)))
        repo.insertPelrarenFeaturesStatus(listOf(BtSubscribedFeatures(102, "sleepTime", true)))

        assertEquals(listOf(BtSubscribedFeatures(101, "screenTime", true), BtSubscribedFeatures(102, "sleepTime", true)), repo.getPelrarenFeaturesStatus())
        repo.deleteAllSavedFeaturesStatus()
        assertTrue(repo.getPelrarenFeaturesStatus().isEmpty())
    }

    @Test
    fun appsAreBlockedOneByOneAndByCategory() = runBlocking {
        val repo = AppAccessRepositoryImpl(db.appAccessDao(), io, scope)
        var inserted = false
        repo.insertAppAccessDetails(listOf(AppAccessDetails("Game", "com.game", "Games"), AppAccessDetails("Chat", "com.chat", "Social", isBlocked = true))) { inserted = true }
        assertTrue(inserted)
        assertTrue(repo.isAppBlocked("com.chat"))
        assertFalse(repo.isAppBlocked("com.game"))

        val games = listOf(BlockedCategoryDetails("Games"))
        repo.insertBlockedCategories(listOf(BlockedCategoryDetails("Social")))
        repo.insertBlockedCategories(games)
        repo.updateBlockedListBasedOnCategory(games)
        assertEquals(games, repo.getBlockedCategories())
        assertTrue(repo.isAppBlocked("com.game"))

        repo.resetBlockedCategoriesTable()
        assertFalse(repo.isAppBlocked("com.game"))
        assertEquals(2, repo.getAppAccessDetails().size)
    }

    @Test
    fun blockChecksCloseTheirCursors() = runBlocking {
        val dao = db.appAccessDao()
        val cursors = mutableListOf<Cursor>()
        val repo = AppAccessRepositoryImpl(object : AppAccessDao by dao {
            override fun isAppBlocked(packageName: String) = dao.isAppBlocked(packageName).also { cursors += it }
            override fun getAllBlockedApps() = dao.getAllBlockedApps().also { cursors += it }
        }, io, scope)
        repo.isAppBlocked("com.chat")
        repo.getBlockedCategories()
        assertEquals(3, cursors.count { it.isClosed })
    }

    @Test
    fun foregroundTimeKeepsTheLatestRowAndReadsZeroWhenEmpty() = runBlocking {
        val repo = AppForegroundTimeRepositoryImpl(RuntimeEnvironment.getApplication(), db.appForegroundTimeDao())
        assertEquals(AppForegroundTimeDetails(0L, 0L), repo.getForegroundTimeDetails())
        repo.insertAppForegroundTimeDetails(AppForegroundTimeDetails(100L, 5000L))
        repo.insertAppForegroundTimeDetails(AppForegroundTimeDetails(200L, 6000L))
        assertEquals(AppForegroundTimeDetails(200L, 6000L), repo.getForegroundTimeDetails())
        repo.clearAppForegroundTimeSavedInDb()
        assertEquals(AppForegroundTimeDetails(0L, 0L), repo.getForegroundTimeDetails())
    }

    @Test
    fun genericStatsRoundTrip() {
        val repo = GenericStatsRepositoryImpl(RuntimeEnvironment.getApplication(), db.genericStatsDao(), io, scope)
        val stat = GenericStatsDetails("isFeaturePhoneModeEnabled", "isFeaturePhoneModeEnabled", true)
        repo.insertGenericStat(stat)
        assertEquals(listOf(stat), repo.getAllGenericStats())
    }

    @Test
    fun geofencesAndTheirEventsAreStoredAndDeleted() = runBlocking {
        val repo = LocationGeofenceRepositoryImpl(db.locationGeofenceDao(), io, scope)
        val home = GeofenceDetails("g1", 12.9, 77.5, 100L, "Home", "Street 1")
        val school = GeofenceDetails("g2", 13.0, 77.6, 200L, "School", "Street 2")
        var stored = false
        repo.insertGeofenceDetails(listOf(home, school)) { stored = true }
        assertTrue(stored)
        assertEquals(listOf(home, school), repo.getGeofenceDetails())
        repo.deleteGeofenceById("g1")
        assertEquals(listOf(school), repo.getGeofenceDetails())

        val event = GeofenceEventDetails("g2", "School", "ENTER", 1_700_000_000_000L)
        repo.insertGeofenceEventDetails(listOf(event))
        assertEquals(listOf(event), repo.getGeofenceEventDetails().first())
        repo.deleteAllGeofenceEvents()
        repo.deleteAllGeofenceDetails()
        assertTrue(repo.getGeofenceEventDetails().first().isEmpty() && repo.getGeofenceDetails().isEmpty())
    }

    @Test
    fun requestedPermissionsAreReplacedByANewRequest() = runBlocking {
        val repo = RequestedPermissionsRepositoryImpl(db.requestedPermissionDao(), io, scope)
        fun permission(id: String, type: String) = SubscriberRequestedPermission("SUB-1", id, type, type, false, true)
        repo.insertRequestedPermissions(listOf(permission("1", "ACCESS_FINE_LOCATION"), permission("2", "READ_CALL_LOG")))
        assertEquals(listOf("1", "2"), repo.getRequestedPermissions().map { it.permissionId })
        repo.insertRequestedPermissions(listOf(permission("3", "READ_PHONE_STATE")))
        assertEquals(listOf("READ_PHONE_STATE"), repo.getRequestedPermissions().map { it.permissionType })
    }

    @Test
    fun lastSyncedTimeIsZeroUntilSaved() = runBlocking {
        val repo = StatsLastSyncedTimeRepositoryImpl(io, scope, db.statsLastSyncedTimeDao())
        assertEquals(StatsLastSyncedTimeDetails("callLog", 0L), repo.getStatsLastSyncedTime("callLog"))
        repo.saveStatsLastSyncedTime(StatsLastSyncedTimeDetails("callLog", 123L))
        repo.saveStatsLastSyncedTime(StatsLastSyncedTimeDetails("callLog", 456L))
        assertEquals(StatsLastSyncedTimeDetails("callLog", 456L), repo.getStatsLastSyncedTime("callLog"))
    }

    @Test
    fun blockedWebLinksAreReplaced() = runBlocking {
        val repo = WebAccessRepositoryImpl(db.webAccessDao(), io, scope)
        repo.insertBlockedWebLinks(listOf(BlockedSubscriberWebUrl("a.example"), BlockedSubscriberWebUrl("b.example")))
        assertEquals(listOf("a.example", "b.example"), repo.getBlockedWebLinks())
        repo.insertBlockedWebLinks(listOf(BlockedSubscriberWebUrl("c.example")))
        assertEquals(listOf("c.example"), repo.getBlockedWebLinks())
    }

    @Test
    fun permittedContactsAndIncomingCallSetting() = runBlocking {
        val repo = PermittedContactsRepositoryImpl(io, scope, db.permittedContactsDao())
        assertFalse(repo.isIncomingCallEnabled())
        assertTrue(repo.getPermittedContacts().isEmpty())

        val mom = ContactDetails("Mom", "+100", true)
        repo.insertPermittedContacts(Contacts("c1", true, listOf(mom)))
        assertTrue(repo.isIncomingCallEnabled())
        assertEquals(listOf(mom), repo.getPermittedContacts())
    }

    @Test
    fun sleepAndScreenTimesOfTheWeekAreReplacedByANewFetch() = runBlocking {
        val repo = SleepAndScreenTimeRepositoryImpl(io, scope, db.sleepTimeDao())
        repo.insertSleepTimeDetails(listOf(SleepTimeDetails("Monday", true, 22, 6)))
        repo.insertSleepTimeDetails(listOf(SleepTimeDetails("Monday", true, 21, 7)))
        assertEquals(listOf(SleepTimeDetails("Monday", true, 21, 7)), repo.getSleepTimeDetails())

        repo.insertScreenTimeDetails(listOf(ScreenTimeDetails("Monday", true, "130")))
        repo.insertScreenTimeDetails(listOf(ScreenTimeDetails("Monday", true, "45")))
        assertEquals(listOf(ScreenTimeDetails("Monday", true, "45")), repo.getScreenTimeDetails())
    }

    @Test
    fun objectDetectionRowsGoThroughTheirSyncCycle() {
        val dao = db.objectDetectionDao()
        dao.insertObjectDetectionImageData(ObjDetectionImageEntity(filePath = "/a.jpg", weapon = 0.9f))
        dao.getUnSyncObjectDetectionImageData(false).use { assertEquals(1, it.count) }
        assertEquals(1, dao.updateSyncStateObjectDetectionImageData(true, "/a.jpg"))
        assertEquals(1, dao.deleteSyncedObjectDetectionImageData(true))

        dao.insertObjectDetectionVideoData(ObjDetectionVideoEntity(filePath = "/v.mp4", weaponFrameCount = 2))
        dao.insertVideoFramePaths(ObjDetectionVideoFrameEntity("/v.mp4", "/v-frame1.jpg"))
        dao.getUnSyncObjectDetectionVideoData(false).use { assertEquals(1, it.count) }
        dao.getUnSyncedVideoFramePaths("/v.mp4").use {
            assertTrue(it.moveToFirst())
            assertEquals("/v-frame1.jpg", it.getString(it.getColumnIndexOrThrow("framePaths")))
        }
        assertEquals(1, dao.updateSyncStateObjectDetectionVideoData(true, "/v.mp4"))
        assertEquals(1, dao.deleteSyncedObjectDetectionVideoData(true))
        assertEquals(1, dao.deleteVideoFramePaths())
    }
}
