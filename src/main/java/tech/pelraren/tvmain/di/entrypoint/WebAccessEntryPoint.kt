/*
 * Lets code that Hilt does not inject fetch the singleton-component WebAccessProcessing through
 * EntryPoints.
 */
package tech.pelraren.tvmain.di.entrypoint

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import tech.pelraren.tvmain.domain.repository.WebAccessProcessing

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WebAccessEntryPoint {
    fun webAccessProcessing(): WebAccessProcessing
}
