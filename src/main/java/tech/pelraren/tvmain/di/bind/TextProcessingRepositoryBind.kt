package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.data.repository.TextProcessingRepository
import tech.pelraren.tvmain.domain.business.TextProcessingImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class TextProcessingRepositoryBind {
    @Binds
    @Singleton
    abstract fun bindTextProcessingRepository(impl: TextProcessingImpl): TextProcessingRepository
}
