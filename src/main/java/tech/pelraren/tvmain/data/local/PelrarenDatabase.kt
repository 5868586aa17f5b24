package tech.pelraren.tvmain.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import tech.pelraren.tvmain.data.local.dao.AppAccessDao
import tech.pelraren.tvmain.data.local.dao.AppForegroundTimeDao
import tech.pelraren.tvmain.data.local.dao.AuthDao
import tech.pelraren.tvmain.data.local.dao.BtSubscribedFeaturesDao
import tech.pelraren.tvmain.data.local.dao.GenericStatsDao
import tech.pelraren.tvmain.data.local.dao.LocationGeofenceDao
import tech.pelraren.tvmain.data.local.dao.ObjectDetectionDao
import tech.pelraren.tvmain.data.local.dao.PermittedContactsDao
import tech.pelraren.tvmain.data.local.dao.RequestedPermissionDao
import tech.pelraren.tvmain.data.local.dao.SleepAndScreenTimeDao
import tech.pelraren.tvmain.data.local.dao.StatsLastSyncedTimeDao
import tech.pelraren.tvmain.data.local.dao.TextProcessingDao
import tech.pelraren.tvmain.data.local.dao.WebAccessDao
import tech.pelraren.tvmain.data.local.entity.AppAccessEntity
import tech.pelraren.tvmain.data.local.entity.AppForegroundTimeEntity
import tech.pelraren.tvmain.data.local.entity.AuthEntity
import tech.pelraren.tvmain.data.local.entity.BlockedCategoryEntity
import tech.pelraren.tvmain.data.local.entity.BlockedWebsitesEntity
import tech.pelraren.tvmain.data.local.entity.BtFeatureStatusEntity
import tech.pelraren.tvmain.data.local.entity.ContactDetailsConverter
import tech.pelraren.tvmain.data.local.entity.ContactEntity
import tech.pelraren.tvmain.data.local.entity.FBContactEntity
import tech.pelraren.tvmain.data.local.entity.FBMessageEntity
import tech.pelraren.tvmain.data.local.entity.GenericStatsEntity
import tech.pelraren.tvmain.data.local.entity.GeofenceEntity
import tech.pelraren.tvmain.data.local.entity.GeofenceEventEntity
import tech.pelraren.tvmain.data.local.entity.HotWordEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionImageEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoFrameEntity
import tech.pelraren.tvmain.data.local.entity.RequestedPermissionsEntity
import tech.pelraren.tvmain.data.local.entity.ScreenTimeEntity
import tech.pelraren.tvmain.data.local.entity.SearchHistoryEntity
import tech.pelraren.tvmain.data.local.entity.SleepTimeEntity
import tech.pelraren.tvmain.data.local.entity.StatsLastSyncedTimeEntity
import tech.pelraren.tvmain.data.local.entity.YTWatchHistoryEntity

/**
 * The app's single Room database; DaosModule hands out its DAOs. ContactEntity keeps its contact
 * list as JSON text through ContactDetailsConverter.
 */
@Database(
    entities = [
        AuthEntity::class,
        BtFeatureStatusEntity::class,
        SleepTimeEntity::class,
        ScreenTimeEntity::class,
        AppForegroundTimeEntity::class,
        GeofenceEntity::class,
        GeofenceEventEntity::class,
        AppAccessEntity::class,
        BlockedCategoryEntity::class,
        GenericStatsEntity::class,
        SearchHistoryEntity::class,
        YTWatchHistoryEntity::class,
        FBContactEntity::class,
        FBMessageEntity::class,
        BlockedWebsitesEntity::class,
        ObjDetectionImageEntity::class,
        ObjDetectionVideoEntity::class,
        ObjDetectionVideoFrameEntity::class,
        StatsLastSyncedTimeEntity::class,
        RequestedPermissionsEntity::class,
        ContactEntity::class,
        HotWordEntity::class,
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(ContactDetailsConverter::class)
abstract class PelrarenDatabase : RoomDatabase() {
    abstract fun authDao(): AuthDao
    abstract fun btFeaturesStatusDao(): BtSubscribedFeaturesDao
    abstract fun sleepTimeDao(): SleepAndScreenTimeDao
    abstract fun appForegroundTimeDao(): AppForegroundTimeDao
    abstract fun locationGeofenceDao(): LocationGeofenceDao
    abstract fun appAccessDao(): AppAccessDao
    abstract fun genericStatsDao(): GenericStatsDao
    abstract fun textProcessingDao(): TextProcessingDao
    abstract fun webAccessDao(): WebAccessDao
    abstract fun objectDetectionDao(): ObjectDetectionDao
    abstract fun statsLastSyncedTimeDao(): StatsLastSyncedTimeDao
    abstract fun requestedPermissionDao(): RequestedPermissionDao
    abstract fun permittedContactsDao(): PermittedContactsDao
}
