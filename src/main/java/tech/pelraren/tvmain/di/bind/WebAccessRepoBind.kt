package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.data.local.WebAccessRepositoryImpl
import tech.pelraren.tvmain.data.repository.WebAccessRepository
import tech.pelraren.tvmain.domain.business.WebAccessProcessingImpl
import tech.pelraren.tvmain.domain.repository.WebAccessProcessing

@Module
@InstallIn(SingletonComponent::class)
abstract class WebAccessRepoBind {
    @Binds
    @Singleton
    abstract fun bindWebAccessRepository(impl: WebAccessRepositoryImpl): WebAccessRepository

    @Binds
    @Singleton
    abstract fun bindWebAccessProcessing(impl: WebAccessProcessingImpl): WebAccessProcessing
}
