/*
 * Holds the set of active block types as a StateFlow that BlockUiActivity collects, plus a
 * visibility state that the block fragments write on resume and pause. Additions and removals
 * publish a fresh copy of the set under a companion lock. Queries read the current snapshot
 * without locking.
 */
package tech.pelraren.tvmain.ui.blockui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.pelraren.tvmain.domain.model.BlockUiType
import tech.pelraren.tvmain.domain.model.ScreenType
import tech.pelraren.tvmain.util.BtLog

private const val TAG = "BLOCK_UI_VIEW_MODEL"

/**
 * ViewModel for managing block UI state and the visibility of the block screen.
 */
class BlockUiViewModel : ViewModel() {

    private val _blockUiScreens = MutableStateFlow<Set<BlockUiType>>(emptySet())
    val blockUiScreens: StateFlow<Set<BlockUiType>> = _blockUiScreens.asStateFlow()

    /**
     * Stays NULL until the first updateActivityVisibility call; only that method writes it.
     */
    var blockUiActivityVisibleState = ActivityVisibility.NULL
        private set

    private fun handleLockTask(newList: HashSet<BlockUiType>) {
        newList.isEmpty()
    }

    fun addScreenInList(blockUiType: BlockUiType) = synchronized(removingBlockUiScreens) {

        // A new set, not an edited one, is published. Re-adding a type already held gives an equal
        // set, and StateFlow then emits nothing new.
        val newList = HashSet<BlockUiType>().apply {
            addAll(_blockUiScreens.value)
            add(blockUiType)
        }
        _blockUiScreens.value = newList
        BtLog.d(TAG, "add($blockUiType): after adding ScreenList => $newList")
    }

    fun removeScreenFromList(blockUiType: BlockUiType) {
        // Copy, change and publish happen under one lock, shared with adding, so each change starts
        // from the set the last change published.
        synchronized(removingBlockUiScreens) {
            val newList = HashSet<BlockUiType>().apply {
                addAll(_blockUiScreens.value)
            }
            // Screen time blocks are removed for every day at once
            if(blockUiType.screenType == ScreenType.SCREEN_TIME) {
                // For example, removing SCREEN_TIME for one day from {SCREEN_TIME Mon, SCREEN_TIME
                // Tue, SLEEP_TIME} leaves {SLEEP_TIME}.
                newList.removeAll { it.screenType == blockUiType.screenType }
            } else {
                newList.remove(blockUiType)
            }

            _blockUiScreens.value = newList.toSet()
            BtLog.d(TAG, "remove($blockUiType): after removing ScreenList => $newList")
        }
    }

    fun isScreenTimeBlockAlreadyInList(dayOfWeek: String): Boolean {
        val scheduledTime = blockUiScreens.value
        if(scheduledTime.isEmpty()) return false
        // Builds a SCREEN_TIME entry for the given day and looks for an equal one in the set.
        if(scheduledTime.contains(BlockUiType(ScreenType.SCREEN_TIME, dayOfWeek))) return true
        return false
    }

    fun getCurrentActiveBlockUiScreen() = _blockUiScreens.value

    fun updateActivityVisibility(activityVisibility: ActivityVisibility) {
        synchronized(lockBlockUiActivityVisibleState) {
            blockUiActivityVisibleState = activityVisibility
        }
    }

    fun getCurrentRunningScreen(): String {
        val blockUiScreens = blockUiScreens.value.map { it.screenType }
        // Sleep time is checked before immediate lock. Any other set, including an empty one,
        // gives "Screen Time".
        return if (blockUiScreens.contains(ScreenType.SLEEP_TIME)) {
            "Sleep Time"
        } else if (blockUiScreens.contains(ScreenType.IMMEDIATE_LOCK)) {
            "Restricted by parent"
        } else {
            "Screen Time"
        }
    }

    companion object {
        /**
         * These locks belong to the companion, so every instance of the view model shares them.
         * Having two separate locks means visibility writes and list edits do not block each
         * other.
         */
        private val lockBlockUiActivityVisibleState = Any()
        private val removingBlockUiScreens = Any()
    }
}
