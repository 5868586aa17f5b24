package tech.pelraren.tvmain.di.bind

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.aiml.ObjectDetectionEngine
import tech.pelraren.tvmain.domain.aiml.ResultEvaluation

@Module
@InstallIn(SingletonComponent::class)
object ObjDetectionEngineModule {
    /**
     * One engine for the app, so new media queue behind the detection already running.
     */
    @Provides
    @Singleton
    fun provideObjectDetectionEngine(
        @ApplicationContext context: Context,
        @Dispatcher(BTDispatchers.IO) ioDispatcher: CoroutineDispatcher,
        coroutineScope: CoroutineScope,
        resultEvaluation: ResultEvaluation
    ): ObjectDetectionEngine = ObjectDetectionEngine(context, ioDispatcher, coroutineScope, resultEvaluation)
}
