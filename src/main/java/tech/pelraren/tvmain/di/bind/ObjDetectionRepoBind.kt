/*
 * Binds two domain interfaces in the singleton component, so injecting ObjDetectionProcessing
 * gives ObjDetectionProcessingImpl and injecting ResultEvaluation gives ResultEvaluationImpl. Each
 * Impl must itself be injectable, because @Binds only aliases a type and never constructs it.
 */
package tech.pelraren.tvmain.di.bind

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import tech.pelraren.tvmain.domain.aiml.ResultEvaluation
import tech.pelraren.tvmain.domain.aiml.ResultEvaluationImpl
import tech.pelraren.tvmain.domain.business.ObjDetectionProcessingImpl
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing

@Module
@InstallIn(SingletonComponent::class)
abstract class ObjDetectionRepoBind {

    @Binds
    abstract fun bindObjectDetectionProcessingRepo(
        objDetectionProcessingImpl: ObjDetectionProcessingImpl,
    ): ObjDetectionProcessing

    @Binds
    abstract fun bindResultEvaluation(
        resultEvaluationImpl: ResultEvaluationImpl,
    ): ResultEvaluation
}
