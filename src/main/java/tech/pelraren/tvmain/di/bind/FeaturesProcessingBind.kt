package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.btmain.PelrarenFeatureManager
import tech.pelraren.tvmain.btmain.PelrarenFeatureManagerImpl
import tech.pelraren.tvmain.domain.business.BatteryStatsProcessingImpl
import tech.pelraren.tvmain.domain.business.CallLogProcessingImpl
import tech.pelraren.tvmain.domain.business.ImmediateLockProcessingImpl
import tech.pelraren.tvmain.domain.business.LastUpdatedTimeProcessingImpl
import tech.pelraren.tvmain.domain.business.PelrarenConfigAndFeaturesProcessingImpl
import tech.pelraren.tvmain.domain.business.PermissionsProcessingImpl
import tech.pelraren.tvmain.domain.business.PermittedContactsProcessingImpl
import tech.pelraren.tvmain.domain.business.SIMNetworkStatsProcessingImpl
import tech.pelraren.tvmain.domain.business.SleepAndScreenTimeProcessingImpl
import tech.pelraren.tvmain.domain.repository.BatteryStatsProcessing
import tech.pelraren.tvmain.domain.repository.CallLogProcessing
import tech.pelraren.tvmain.domain.repository.ImmediateLockProcessing
import tech.pelraren.tvmain.domain.repository.LastUpdatedTimeProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.PermissionsProcessing
import tech.pelraren.tvmain.domain.repository.PermittedContactsProcessing
import tech.pelraren.tvmain.domain.repository.SIMNetworkStatsProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing

@Module
@InstallIn(SingletonComponent::class)
abstract class FeaturesProcessingBind {
    @Binds
    @Singleton
    abstract fun bindPelrarenFeatureManager(impl: PelrarenFeatureManagerImpl): PelrarenFeatureManager

    @Binds
    @Singleton
    abstract fun bindPelrarenConfigAndFeaturesProcessing(impl: PelrarenConfigAndFeaturesProcessingImpl): PelrarenConfigAndFeaturesProcessing

    @Binds
    @Singleton
    abstract fun bindSleepAndScreenTimeProcessing(impl: SleepAndScreenTimeProcessingImpl): SleepAndScreenTimeProcessing

    @Binds
    @Singleton
    abstract fun bindImmediateLockProcessing(impl: ImmediateLockProcessingImpl): ImmediateLockProcessing

    @Binds
    @Singleton
    abstract fun bindPermittedContactsProcessing(impl: PermittedContactsProcessingImpl): PermittedContactsProcessing

    @Binds
    @Singleton
    internal abstract fun bindPermissionsProcessing(impl: PermissionsProcessingImpl): PermissionsProcessing

    @Binds
    @Singleton
    abstract fun bindLastUpdatedTimeProcessing(impl: LastUpdatedTimeProcessingImpl): LastUpdatedTimeProcessing

    @Binds
    @Singleton
    abstract fun bindSIMNetworkStatsProcessing(impl: SIMNetworkStatsProcessingImpl): SIMNetworkStatsProcessing

    @Binds
    @Singleton
    abstract fun bindBatteryStatsProcessing(impl: BatteryStatsProcessingImpl): BatteryStatsProcessing

    @Binds
    @Singleton
    abstract fun bindCallLogProcessing(impl: CallLogProcessingImpl): CallLogProcessing
}
