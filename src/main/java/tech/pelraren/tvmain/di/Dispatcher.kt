package tech.pelraren.tvmain.di

import javax.inject.Qualifier

/**
 * Qualifies the coroutine dispatcher injected for one of BTDispatchers.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val btDispatcher: BTDispatchers)
