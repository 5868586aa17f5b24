package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.data.local.AppAccessRepositoryImpl
import tech.pelraren.tvmain.data.local.AppForegroundTimeRepositoryImpl
import tech.pelraren.tvmain.data.repository.AppAccessRepository
import tech.pelraren.tvmain.data.repository.AppForegroundTimeRepository
import tech.pelraren.tvmain.domain.business.AppAccessProcessingImpl
import tech.pelraren.tvmain.domain.business.AppUsageStatsProcessingImpl
import tech.pelraren.tvmain.domain.business.AppsForegroundTimeProcessingImpl
import tech.pelraren.tvmain.domain.business.AppsOnDeviceProcessingImpl
import tech.pelraren.tvmain.domain.repository.AppAccessProcessing
import tech.pelraren.tvmain.domain.repository.AppUsageStatsProcessing
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing
import tech.pelraren.tvmain.domain.repository.AppsOnDeviceProcessing

@Module
@InstallIn(SingletonComponent::class)
abstract class AppsRepoBinding {
    @Binds
    @Singleton
    abstract fun bindAppAccessRepository(impl: AppAccessRepositoryImpl): AppAccessRepository

    @Binds
    @Singleton
    abstract fun bindAppForegroundTimeRepository(impl: AppForegroundTimeRepositoryImpl): AppForegroundTimeRepository

    @Binds
    @Singleton
    abstract fun bindAppAccessProcessing(impl: AppAccessProcessingImpl): AppAccessProcessing

    @Binds
    @Singleton
    abstract fun bindAppsForegroundTimeProcessing(impl: AppsForegroundTimeProcessingImpl): AppsForegroundTimeProcessing

    @Binds
    @Singleton
    abstract fun bindAppsOnDeviceProcessing(impl: AppsOnDeviceProcessingImpl): AppsOnDeviceProcessing

    @Binds
    @Singleton
    abstract fun bindAppUsageStatsProcessing(impl: AppUsageStatsProcessingImpl): AppUsageStatsProcessing
}
