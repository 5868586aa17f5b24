/*
 * Opens an empty coroutine scope and returns without doing any work.
 */
package tech.pelraren.tvmain.btmain

import kotlinx.coroutines.coroutineScope

internal suspend fun PelrarenFeatureManagerImpl.getUpdatedChildConfigurationFlags() {
    coroutineScope { }
}
