/*
 * Enumerates exactly two dispatcher kinds, Default and IO.
 */
package tech.pelraren.tvmain.di

enum class BTDispatchers {
    Default, IO
}
