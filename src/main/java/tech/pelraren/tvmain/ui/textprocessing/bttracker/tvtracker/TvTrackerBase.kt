package tech.pelraren.tvmain.ui.textprocessing.bttracker.tvtracker

import android.view.accessibility.AccessibilityEvent
import tech.pelraren.tvmain.data.repository.TextProcessingRepository

/**
 * Tracks what is searched in one TV app from the accessibility events: the text typed into the
 * app's text fields (password fields excepted) is kept, and when the child moves on to another
 * window the last text typed is stored as the search.
 */
abstract class TvTrackerBase(
    private val textProcessingRepository: TextProcessingRepository,
    private val packageNames: Set<String>
) {
    /** The package typed in and the text typed last. */
    private var typed: Pair<String, String>? = null

    fun onAccessibilityEvent(event: AccessibilityEvent) {
        val packageName = event.packageName?.toString() ?: return
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED && packageName in packageNames && !event.isPassword) {
            typed = event.text.joinToString(" ").trim().ifEmpty { null }?.let { packageName to it }
        } else if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            val (searchedInPackage, searchedText) = typed ?: return
            textProcessingRepository.insertSearchedText(searchedInPackage, searchedText, System.currentTimeMillis())
            typed = null
        }
    }
}
