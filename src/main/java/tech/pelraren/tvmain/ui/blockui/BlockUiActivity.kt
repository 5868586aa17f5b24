package tech.pelraren.tvmain.ui.blockui

/**
 * File-private, so it does not clash with TAG in other files of this package.
 */
private const val TAG = "BLOCK_UI_ACTIVITY"
