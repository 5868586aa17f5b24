package tech.pelraren.tvmain.di.bind

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel

@Module
@InstallIn(SingletonComponent::class)
object BlockUiRepoBinding {
    /**
     * One instance for the whole app: the workers, the overlay, the block activity and its
     * fragments share its list of screens.
     */
    @Provides
    @Singleton
    fun provideBlockUiViewModel(): BlockUiViewModel = BlockUiViewModel()
}
