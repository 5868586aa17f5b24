package tech.pelraren.tvmain.di.module.db

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

import tech.pelraren.tvmain.data.local.PelrarenDatabase

/**
 * The one PelrarenDatabase of the app, stored in the file "pelraren_database".
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DatabaseModule {
    @Provides
    @Singleton
    fun providePelrarenDatabase(@ApplicationContext context: Context): PelrarenDatabase =
        Room.databaseBuilder(context, PelrarenDatabase::class.java, "pelraren_database").build()
}
