package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.data.local.LocationGeofenceRepositoryImpl
import tech.pelraren.tvmain.data.repository.LocationGeofenceRepository
import tech.pelraren.tvmain.domain.business.LocationAndGeofenceProcessingImpl
import tech.pelraren.tvmain.domain.repository.LocationAndGeofenceProcessing

@Module
@InstallIn(SingletonComponent::class)
abstract class LocationRepoBind {
    @Binds
    @Singleton
    abstract fun bindLocationGeofenceRepository(impl: LocationGeofenceRepositoryImpl): LocationGeofenceRepository

    @Binds
    @Singleton
    abstract fun bindLocationAndGeofenceProcessing(impl: LocationAndGeofenceProcessingImpl): LocationAndGeofenceProcessing
}
