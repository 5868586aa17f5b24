package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.data.impl.PermittedContactsRepositoryImpl
import tech.pelraren.tvmain.data.impl.SleepAndScreenTimeRepositoryImpl
import tech.pelraren.tvmain.data.local.AuthenticationRepositoryImpl
import tech.pelraren.tvmain.data.local.BtSubscribedFeaturesRepositoryImpl
import tech.pelraren.tvmain.data.local.GenericStatsRepositoryImpl
import tech.pelraren.tvmain.data.local.RequestedPermissionsRepositoryImpl
import tech.pelraren.tvmain.data.local.SharedPreferencesHelperImpl
import tech.pelraren.tvmain.data.local.StatsLastSyncedTimeRepositoryImpl
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.BtSubscribedFeaturesRepository
import tech.pelraren.tvmain.data.repository.GenericStatsRepository
import tech.pelraren.tvmain.data.repository.PermittedContactsRepository
import tech.pelraren.tvmain.data.repository.RequestedPermissionsRepository
import tech.pelraren.tvmain.data.repository.SharedPreferencesHelper
import tech.pelraren.tvmain.data.repository.SleepAndScreenTimeRepository
import tech.pelraren.tvmain.data.repository.StatsLastSyncedTimeRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class DbRepositoryBind {
    @Binds
    @Singleton
    abstract fun bindAuthenticationRepository(impl: AuthenticationRepositoryImpl): AuthenticationRepository

    @Binds
    @Singleton
    abstract fun bindSharedPreferencesHelper(impl: SharedPreferencesHelperImpl): SharedPreferencesHelper

    @Binds
    @Singleton
    abstract fun bindBtSubscribedFeaturesRepository(impl: BtSubscribedFeaturesRepositoryImpl): BtSubscribedFeaturesRepository

    @Binds
    @Singleton
    abstract fun bindGenericStatsRepository(impl: GenericStatsRepositoryImpl): GenericStatsRepository

    @Binds
    @Singleton
    abstract fun bindStatsLastSyncedTimeRepository(impl: StatsLastSyncedTimeRepositoryImpl): StatsLastSyncedTimeRepository

    @Binds
    @Singleton
    abstract fun bindSleepAndScreenTimeRepository(impl: SleepAndScreenTimeRepositoryImpl): SleepAndScreenTimeRepository

    @Binds
    @Singleton
    abstract fun bindPermittedContactsRepository(impl: PermittedContactsRepositoryImpl): PermittedContactsRepository

    @Binds
    @Singleton
    abstract fun bindRequestedPermissionsRepository(impl: RequestedPermissionsRepositoryImpl): RequestedPermissionsRepository
}
