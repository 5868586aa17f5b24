/*
 * Exposes each DAO accessor of PelrarenDatabase to Hilt, so classes can inject a DAO type instead
 * of the whole database. Every provider takes the database from the graph and returns one
 * accessor's result. A PelrarenDatabase binding must therefore be present in the singleton
 * component.
 */
package tech.pelraren.tvmain.di.module.db

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import tech.pelraren.tvmain.data.local.PelrarenDatabase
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

/**
 * Every DAO comes from the single PelrarenDatabase passed in. The providers carry no scope, so each
 * runs again on every injection.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DaosModule {

    /**
     * A new DAO needs both an accessor on PelrarenDatabase and a provider here before anything can
     * inject it.
     */
    @Provides
    fun provideAuthenticationDao(database: PelrarenDatabase): AuthDao {
        return database.authDao()
    }

    /**
     * Provider method names play no part in injection, so renaming one changes nothing for callers
     * as long as its return type stays unique in the module.
     */
    @Provides
    fun providePelrarenFeaturesDao(database: PelrarenDatabase): BtSubscribedFeaturesDao {
        // BtSubscribedFeaturesDao comes from the accessor btFeaturesStatusDao; the provider,
        // accessor and type names all differ, so trace it by return type.
        return database.btFeaturesStatusDao()
    }

    @Provides
    fun provideSleepTimeDao(database: PelrarenDatabase): SleepAndScreenTimeDao {
        // The SleepAndScreenTimeDao binding is reached through the accessor named sleepTimeDao,
        // and the provider is named provideSleepTimeDao.
        return database.sleepTimeDao()
    }

    @Provides
    fun provideAppForegroundTimeDao(database: PelrarenDatabase): AppForegroundTimeDao {
        return database.appForegroundTimeDao()
    }

    @Provides
    fun provideLocationGeofenceDao(database: PelrarenDatabase): LocationGeofenceDao {
        return database.locationGeofenceDao()
    }

    @Provides
    fun provideAppAccessDao(database: PelrarenDatabase): AppAccessDao {
        return database.appAccessDao()
    }

    @Provides
    fun provideGenericStatsDao(database: PelrarenDatabase): GenericStatsDao {
        return database.genericStatsDao()
    }

    @Provides
    fun provideTextProcessingDao(database: PelrarenDatabase): TextProcessingDao {
        return database.textProcessingDao()
    }

    @Provides
    fun provideWebAccessDao(database: PelrarenDatabase): WebAccessDao {
        return database.webAccessDao()
    }

    @Provides
    fun provideObjectDetectionDao(database: PelrarenDatabase): ObjectDetectionDao {
        return database.objectDetectionDao()
    }

    @Provides
    fun provideStatsLastSyncedTimeDao(database: PelrarenDatabase): StatsLastSyncedTimeDao {
        return database.statsLastSyncedTimeDao()
    }

    @Provides
    fun provideRequestedPermissionsDao(database: PelrarenDatabase): RequestedPermissionDao {
        // The provider name uses the plural RequestedPermissions, while the type and accessor are
        // singular; only the return type matters to Hilt.
        return database.requestedPermissionDao()
    }
    /**
     * Hilt keys bindings by return type, so a second provider returning PermittedContactsDao would
     * fail the build as a duplicate binding.
     */
    @Provides
    fun providePermittedContactsDao(database: PelrarenDatabase): PermittedContactsDao {
        return database.permittedContactsDao()
    }

}
