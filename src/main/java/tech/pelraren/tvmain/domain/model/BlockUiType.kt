/*
 * Pairs a ScreenType with a day-of-week string as plain value data.
 */
package tech.pelraren.tvmain.domain.model

data class BlockUiType(val screenType: ScreenType, val dayOfWeek: String)
