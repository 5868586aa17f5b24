/*
 * Runs as a Hilt-injected WorkManager job that adds or removes entries in the shared
 * BlockUiViewModel block list, based on the worker's input data. doWork picks a handler from the
 * "blockUiType" key. Each handler launches a coroutine on the injected scope with the IO
 * dispatcher and joins it, so success is only reported after the list change finishes. Adding a
 * sleep-time or immediate-lock entry may first cancel today's unique screen-time worker. Each
 * successful add ends by opening BlockUiActivity unless the view model reports it visible, while a
 * removal alone never opens it.
 */
package tech.pelraren.tvmain.worker

import android.content.Context
import android.content.Intent

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.await

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.BlockUiType
import tech.pelraren.tvmain.domain.model.ScreenType
import tech.pelraren.tvmain.ui.blockui.ActivityVisibility
import tech.pelraren.tvmain.ui.blockui.BlockUiActivity
import tech.pelraren.tvmain.ui.blockui.BlockUiViewModel
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.getDayOfWeekFromTimeStamp

@HiltWorker
class BlockUiWorker @AssistedInject constructor (
	@Assisted internal val appContext: Context,
	@Assisted workerParams: WorkerParameters,
	@Dispatcher(BTDispatchers.IO)
	private val ioDispatcher : CoroutineDispatcher,
	private val coroutineScope: CoroutineScope,
	internal val blockUiViewModel: BlockUiViewModel
	) : CoroutineWorker(appContext, workerParams){

	/**
	 * A missing or unknown type matches no branch, yet the worker still logs and returns success,
	 * so WorkManager does not retry it.
	 */
	override suspend fun doWork(): Result {
		val blockUiType = inputData.getString("blockUiType") ?: ""

		when(blockUiType) {

			"screenTimeFragment" -> {
				BtLog.w("BLOCKUI_WORKER","============= ScreenTime BlockUi Worker STARTED =============")
				handleScreenTimeBlockUi(inputData)
			}
			"sleepTimeFragment" -> {
				BtLog.w("BLOCKUI_WORKER","============= SleepTime BlockUi Worker STARTED =============")
				handleSleepTimeBlockUi(inputData)
			}
			"immediateLockFragment" -> {
				BtLog.w("BLOCKUI_WORKER","============= Immediate BlockUi Worker STARTED =============")
				handleImmediateLock(inputData)
			}
		}

		BtLog.w("BLOCKUI_WORKER","===== $blockUiType Block Ui ENDED ==== ")
		return Result.success()
	}

	private suspend fun handleScreenTimeBlockUi(inputData: Data) {

		// Passing a fresh SupervisorJob makes it the parent of this coroutine, so a failure here
		// does not cancel the injected scope; join keeps doWork suspended until the block
		// finishes.
		coroutineScope.launch(ioDispatcher + SupervisorJob()) {
			val screensToAdd = inputData.getString("addScreens") ?: ""
			val screensToRemove = inputData.getString("removeScreens") ?: ""

			logd("ScreenTime")
			logd("screensToAdd    => $screensToAdd")
			logd("screensToRemove => $screensToRemove")

			// Exactly one of the two keys may be non-empty; with both set, nothing changes and the
			// worker still succeeds.
			if (screensToAdd.isNotEmpty() && screensToRemove.isNotEmpty()) {
				logd("Adding and Removing the ScreenTime at same time is Invalid Case")
				return@launch
			}

			when {
				screensToAdd.isNotEmpty() -> {
					blockUiViewModel.addScreenInList(BlockUiType(ScreenType.SCREEN_TIME, screensToAdd))
					startBlockUiActivity()
				}

				screensToRemove.isNotEmpty() -> {
					blockUiViewModel.removeScreenFromList(BlockUiType(ScreenType.SCREEN_TIME, screensToRemove))
				}

				else -> {
					logd("Invalid work here work for Screen time worker.")
				}
			}
		}.join()
	}

	private suspend fun handleSleepTimeBlockUi(inputData: Data){
		coroutineScope.launch(ioDispatcher + SupervisorJob()) {
			val screensToAdd = inputData.getString("addScreens") ?: ""
			val screensToRemove = inputData.getString("removeScreens") ?: ""

			logd("SleepTime")
			logd("screensToAdd    => $screensToAdd")
			logd("screensToRemove => $screensToRemove")
			// With nothing to add, removal splits on commas and removes one SLEEP_TIME entry per
			// piece, so "a,b" removes "a" and "b". An add instead stores the whole string as a
			// single entry.
			if(screensToAdd.isEmpty()){
				if(screensToRemove.isNotEmpty()){
					screensToRemove.split(",").forEach {screen ->
						blockUiViewModel.removeScreenFromList(BlockUiType(ScreenType.SLEEP_TIME, screen))
					}
				}
				else logd("Empty values for sleep time worker.... [Redundant-Call]")

				return@launch
			}

			val day = System.currentTimeMillis().getDayOfWeekFromTimeStamp()

			// Today's screen-time worker is cancelled only when the list holds no screen-time
			// block for that day. The add then runs before the optional removal, and the activity
			// starts last.
			if(!blockUiViewModel.isScreenTimeBlockAlreadyInList(day)) {
				/**
				 * Cancel today's Screen time block worker when no Screen time
				 * block is in the list yet, then add the sleep time block.
				 */
				cancelScreenBlockUiWorkerTag(day, appContext)
			}

			blockUiViewModel.addScreenInList(BlockUiType(ScreenType.SLEEP_TIME, screensToAdd))

			if(screensToRemove.isNotEmpty()){
				blockUiViewModel.removeScreenFromList(BlockUiType(ScreenType.SLEEP_TIME, screensToRemove))
			}

			startBlockUiActivity()

		}.join()
	}

	private suspend fun handleImmediateLock(inputData: Data) {
		coroutineScope.launch(ioDispatcher + SupervisorJob()) {
			val screensToAdd = inputData.getString("addScreens") ?: ""
			val screensToRemove = inputData.getString("removeScreens") ?: ""
			val day = System.currentTimeMillis().getDayOfWeekFromTimeStamp()

			logd("ImmediateLock ==> $day : screensToAdd => ${screensToAdd.isNotEmpty()} : screensToRemove => ${screensToRemove.isNotEmpty()}")

			// Unlike sleep time, removal here passes the whole string as one entry without
			// splitting it.
			if (screensToAdd.isEmpty()) {
				if (screensToRemove.isNotEmpty()) {
					blockUiViewModel.removeScreenFromList(BlockUiType(ScreenType.IMMEDIATE_LOCK, screensToRemove))
				} else logd("Empty values for ImmediateLock worker.... [Redundant-Call]")
				return@launch
			}

			/**
			 * Cancel today's Screen time block worker before adding
			 * the immediate lock.
			 */
			cancelScreenBlockUiWorkerTag(day, appContext)

			blockUiViewModel.addScreenInList(BlockUiType(ScreenType.IMMEDIATE_LOCK, screensToAdd))

			startBlockUiActivity()

		}.join()
	}

	/**
	 * The activity is launched only when the view model's visibility state is not VISIBLE.
	 * NEW_TASK is needed because the launch comes from a non-activity context, and together with
	 * CLEAR_TASK it replaces any existing task for the activity.
	 */
	internal fun startBlockUiActivity(){
		val blockUiActivityVisibility = blockUiViewModel.blockUiActivityVisibleState
		logd("blockUiActivityVisibility  ==> $blockUiActivityVisibility")
		if(blockUiActivityVisibility != ActivityVisibility.VISIBLE) {
			Intent(appContext, BlockUiActivity::class.java).apply {
				addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK or
							Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
							Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
							Intent.FLAG_ACTIVITY_CLEAR_TASK or
							Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS
				)
				appContext.startActivity(this)
			}
		}
	}

	/**
	 * Awaiting the operation's result means the caller's next list change happens only after
	 * WorkManager has finished processing the cancellation.
	 */
	internal suspend fun cancelScreenBlockUiWorkerTag(day: String, context: Context) {
		val workerName = getScreenBlockUiWorkerName(day)

		WorkManager
			.getInstance(context)
			.cancelUniqueWork(workerName)
			.result.await()

		logd("Cancelled $workerName BlockUi worker")
	}

	/**
	 * The unique work name is the fixed prefix followed by the given day string, so the same day
	 * must be passed here as when the screen-time worker was enqueued.
	 */
	private fun getScreenBlockUiWorkerName(uniqueTag: String) : String{
		return "Bt_screen_BlockUi_" + uniqueTag
	}

	internal fun logd(msg:String){
		BtLog.d("BLOCKUI_WORKER",msg)
	}
}
