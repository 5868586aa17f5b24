/*
 * Visibility states for the block screen; NULL until any fragment reports.
 */
package tech.pelraren.tvmain.ui.blockui

enum class ActivityVisibility {
    VISIBLE,
    INVISIBLE,
    NULL
}
