/*
 * Decides from the stored per-weekday sleep and screen time settings and the device clock when the
 * UI should be blocked or unblocked, and schedules each change as a delayed WorkManager job.
 * Server fetches run as single replaceable coroutines in the shared scope. The init methods read
 * the repository, work out minute-of-day delays and enqueue block or unblock workers whose input
 * Data carries a UI type and the days to add or remove. Each worker gets a unique name made of a
 * feature prefix and a weekday (or "Common"), so a cancel or re-enqueue for one day touches only
 * that day's job. The sleep cancels and the screen block cancel wait for WorkManager's result, so
 * they finish before the same name is scheduled again.
 */
package tech.pelraren.tvmain.domain.business

import androidx.work.Data
import androidx.work.WorkManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.data.network.apiservice.SleepAndScreenTimeApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.data.repository.SleepAndScreenTimeRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.model.ScreenTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimeDetails
import tech.pelraren.tvmain.domain.model.SleepTimePeriod.DISABLED
import tech.pelraren.tvmain.domain.model.SleepTimePeriod.INVALID_TIMES
import tech.pelraren.tvmain.domain.model.SleepTimePeriod.TWO_DAYS
import tech.pelraren.tvmain.domain.model.sleepTimePeriod
import tech.pelraren.tvmain.domain.repository.AppsForegroundTimeProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.domain.repository.SleepAndScreenTimeProcessing
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.duration
import tech.pelraren.tvmain.util.getDayOfWeekFromTimeStamp
import tech.pelraren.tvmain.worker.WorkerHandler

/**
 * Singleton, so the fetch jobs and flags below are shared by every caller. The block and unblock
 * decisions are written as WorkManager unique work, not held in this object, so each init call
 * recomputes them from the repository and the current time.
 */
@Singleton
class SleepAndScreenTimeProcessingImpl @Inject constructor(
    @Dispatcher(BTDispatchers.IO) internal val ioDispatcher: CoroutineDispatcher,
    internal val coroutineScope: CoroutineScope,
    private val workManagerInstance: WorkManager,
    private val featuresProcessing: PelrarenConfigAndFeaturesProcessing,
    internal val repoSleepAndScreen: SleepAndScreenTimeRepository,
    private val appUsageRepo: AppsForegroundTimeProcessing,
    internal val apiService: SleepAndScreenTimeApiService,
    internal val configFlagRepo: PelrarenConfigAndFeaturesProcessing,
    private val authRepository: AuthenticationRepository
) : SleepAndScreenTimeProcessing {

    /**
     * Companion state is process-wide rather than per instance, so a later call can cancel a fetch
     * job launched by an earlier one.
     */
    companion object {
        /**
         * Cleared by testScreenTime after its first run, so that path schedules its one-minute
         * block and two-minute unblock only once per process.
         */
        var test = true
        /**
         * Holds the last sleep fetch launched by getSleepTimeFromSever, so a new request can
         * cancel it and only one fetch runs at a time.
         */
        private var jobGetSleepTime: Job? = null
        private var jobGetScreenTime: Job? = null

        private const val TAG = "SLEEP_N_SCREEN_TIME_PROCESSING"

        internal const val API_SUCCESS_SLEEP_TIME = 9854
        internal const val API_SUCCESS_SCREEN_TIME = 9674
        /**
         * Set to true only by the fetch entry points in this class when the caller asks for it;
         * nothing in this class sets it back to false.
         */
        internal var pelrarenConfigScreenTimeFlag = false
        internal var pelrarenConfigSleepTimeFlag = false

    }

    /**
     * Returns at once with nothing launched when there is no subscriber id. Otherwise it sets the
     * flag if asked, then starts the fetch on the IO dispatcher and returns without waiting for it
     * to finish.
     */
    override suspend fun getSleepTimeFromSever(isNeedToUpdatePelrarenFlag: Boolean) {
        val subscriberId = authRepository.getSubscriberId() ?: return
        if (isNeedToUpdatePelrarenFlag)
            pelrarenConfigSleepTimeFlag = true
        // cancelAndJoin suspends until the old fetch has fully stopped, so the old job and the new
        // one never run side by side.
        if (jobGetSleepTime?.isActive == true) {
            jobGetSleepTime?.cancelAndJoin()
        }
        // Calls the getSleepTimeFromSever overload that takes the subscriber id. The id is read
        // before launching, so the job uses the id current at call time.
        jobGetSleepTime = coroutineScope.launch(ioDispatcher) {
            getSleepTimeFromSever(subscriberId)
        }
    }

    /**
     * Mirrors getSleepTimeFromSever for screen time, with its own job slot and flag, so a sleep
     * fetch and a screen fetch can run at the same time.
     */
    override suspend fun getScreenTimeFromSever(isNeedToUpdatePelrarenFlag: Boolean) {
        val subscriberId = authRepository.getSubscriberId() ?: return
        if (isNeedToUpdatePelrarenFlag)
            pelrarenConfigScreenTimeFlag = true
        if (jobGetScreenTime?.isActive == true) {
            jobGetScreenTime?.cancelAndJoin()
        }
        jobGetScreenTime = coroutineScope.launch(ioDispatcher) {
            getScreenTimeFromSever(subscriberId)
        }
    }

    /**
     * True when the allowed minutes minus the used minutes is zero or less; the remaining time is
     * clamped at 0, so zero is the smallest value it returns.
     */
    override suspend fun isAllScreenTimeConsumed(): Boolean {
        return getTodaysRemainingScreenTime() <= 0
    }


    override fun initSleepAndScreenTimeProcessing() {
        // SupervisorJob keeps a failure here from being passed up to coroutineScope's own job.
        // Each async is awaited at once, so the steps run one after the other: sleep first, then
        // screen. An exception in the sleep step ends the block before screen processing starts.
        coroutineScope.launch(SupervisorJob() + Dispatchers.IO) {
            async { initSleepTimeProcessing() }.await()
            async { initScreenTimeProcessing() }.await()

        }
    }




    override suspend fun initSleepTimeProcessing() {

        BtLog.w(
            TAG,
            "================== Processing Sleep Times  ========================"
        )
        // The date and the two weekday names are read here only for the log line;
        // processTodayAndYesterdaySleepTimes takes its weekdays from the details it is given.
        val currDate = getCurrentDate()
        val todayDayOfWeek = getTodayDayOfWeek()
        val yesterdayDayOfWeek = getYesterdayDayOfWeek()
        logd("Date - $currDate :: Today => $todayDayOfWeek :: Yesterday => $yesterdayDayOfWeek")

        // A null feature means it is not in the subscription list, and processing goes on. Only a
        // feature that is present and turned off stops here, after both days' sleep workers are
        // cancelled and a common unblock is queued.
        val requiredFeature = featuresProcessing.getBtSubscribedFeatureById(BtFeatureConstants.SLEEP_TIME)
        if (requiredFeature != null && !requiredFeature.isFeatureEnabled) {
            handleCommonUnblockUiWorker(true, true, todayDayOfWeek, yesterdayDayOfWeek)
            logd("SleepTime FEATURE is disabled 'initSleepTimeProcessing' is STOPPED")
            return
        }
        // When the repository list is empty there is no pair, so only a log line is written and
        // the workers already scheduled are left as they are.
        getSleepTimeTwoDaysPairs()?.apply {
            processTodayAndYesterdaySleepTimes(this.first, this.second)
        } ?: kotlin.run { logd("Sleep Time Details are not Valid") }
    }

    /**
     * Same cleanup as the disabled-feature branch above: both days' sleep block and unblock
     * workers are cancelled, and one immediate unblock removes both days.
     */
    override suspend fun stopSleepTimeFeature() {
        handleCommonUnblockUiWorker(
            true,
            true,
            getTodayDayOfWeek(),
            getYesterdayDayOfWeek()
        )
        logd("----Stopped Sleep Time Feature----")
    }

    override suspend fun initScreenTimeProcessing() {
        BtLog.w(
            TAG,
            "================== Processing Screen Times  ========================"
        )
        // Read before the feature check so the details can be logged, even when processing stops
        // early.
        val todayScreenTimeDetails = getTodaysScreenTimeDetails()

        val todayDayOfWeek = getTodayDayOfWeek()
        // Today's pending screen block is cancelled first, so a block queued with an older delay
        // cannot fire after the limits or the usage have changed.
        cancelScreenBlockUiWorkerByTag(todayDayOfWeek)
        logd("TodayScreenTimeDetails  = $todayScreenTimeDetails")
        val requiredFeature = featuresProcessing.getBtSubscribedFeatureById(BtFeatureConstants.SCREEN_TIME)
        // As with sleep time, a missing feature does not stop processing; only one that is present
        // and disabled leads to an immediate unblock for today.
        if (requiredFeature != null && !requiredFeature.isFeatureEnabled) {
            initializeScreenUnblockUiWorker(
                removeDay = todayDayOfWeek,
            )
            logd("ScreenTime FEATURE is disabled 'initScreeTimeProcessing' is STOPPED")
            return
        }

        if (!todayScreenTimeDetails.isEnabled) {
            logd("Todays screen time is disabled need remove block ui if showing for screen time.")
            initializeScreenUnblockUiWorker(
                removeDay = todayDayOfWeek,
            )
            return
        }

        // Example: 120 allowed minutes and 90 used gives 30, so any block is removed now and a new
        // block is set for 30 minutes from now. With nothing left, the value is 0 and only the
        // immediate block is queued, with no unblock.
        val remainingTimeToUse = getTodaysRemainingScreenTime()
        if(remainingTimeToUse > 0) {
            initializeScreenUnblockUiWorker(
                removeDay = todayDayOfWeek,
            )
        }
        initializeScreenBlockUiWorker(
            delay = remainingTimeToUse,
            addDay = todayDayOfWeek
        )
    }


    /**
     * Schedules a block after 1 minute and an unblock after 2 for today, guarded by the companion
     * test flag.
     */
    private fun testScreenTime(todayDayOfWeek: String) {
        if (test) {
            initializeScreenBlockUiWorker(
                delay = 1,
                addDay = todayDayOfWeek
            )
            initializeScreenUnblockUiWorker(
                delay = 2,
                removeDay = todayDayOfWeek
            )
            test = false
        }
    }

    /**
     * Cancels today's screen block and queues an immediate unblock for today, so no screen time
     * block stays in place after the feature stops.
     */
    override suspend fun stopScreenTimeFeature() {
        val todayDayOfWeek = getTodayDayOfWeek()
        cancelScreenBlockUiWorkerByTag(todayDayOfWeek)
        initializeScreenUnblockUiWorker(
            removeDay = todayDayOfWeek,
        )

        logd("----Stopped Screen Time Feature----")
    }

    /**
     * Used time comes from the app usage repository in milliseconds and is cut to whole minutes by
     * integer division. For example, 5,399,999 ms gives 89 minutes, not 90.
     */
    private suspend fun getTodaysRemainingScreenTime(): Long {

        val todayScreenTimeDetails = getTodaysScreenTimeDetails()
        val consumedForegroundTimeInMillis = appUsageRepo.getAppsTotalForegroundTime()
        val consumedForegroundTimeInMins = consumedForegroundTimeInMillis / 1000 / 60
        // Treated as minutes, to match the used-time value it is subtracted from.
        val allowedTimeInMins =
            todayScreenTimeDetails.duration()
        val remainingTimeToUse =
            (allowedTimeInMins - consumedForegroundTimeInMins).coerceAtLeast(
                0
            ) //not negative
        logd(
            "Allowed = $allowedTimeInMins : Consumed = $consumedForegroundTimeInMins : remainingTimeToUse = $remainingTimeToUse all are in minutes"
        )
        return remainingTimeToUse
    }

    /**
     * The delay is in minutes, as the log line states. The unique name carries the weekday, so a
     * second call for the same day targets the same work name as the first.
     */
    private fun initializeScreenBlockUiWorker(delay: Long, addDay: String) {
        logd("ScreenTime BlockUi worker for $addDay will start after $delay min")
        ("screenTimeFragment").also { uiType ->
            val dataBlockUi = Data.Builder()
                .putString("blockUiType", uiType)
                .putString("addScreens", addDay)
                .build()
            // Put under the screen block prefix, so the sleep cancels never touch this job.
            WorkerHandler.initBlockUiWorker(
                workManagerInstance = workManagerInstance,
                data = dataBlockUi,
                delay = delay,
                uniqueWorkName = getScreenBlockUiWorkerName(addDay)
            )
        }
    }

    //remove day tue, sat etc..
    private fun initializeScreenUnblockUiWorker(delay: Long = 0, removeDay: String) {
        // The default delay of 0 means the unblock is queued to run at once. Only testScreenTime
        // passes a different value.
        logd("ScreenTime UnBlockUi worker for $removeDay will start after $delay min")
        ("screenTimeFragment").also { uiType ->
            val dataUnBlockUi = Data.Builder()
                .putString("blockUiType", uiType)
                .putString("removeScreens", removeDay)
                .build()
            WorkerHandler.initBlockUiWorker(
                workManagerInstance = workManagerInstance,
                data = dataUnBlockUi,
                delay = delay,
                uniqueWorkName = getScreenUnBlockUiWorkerName(removeDay)
            )
        }
    }

    /**
     * The first entry whose weekday matches today, ignoring case, wins. With no match, the result
     * is a disabled placeholder with "0", so callers treat the day as having no screen limit in
     * force.
     */
    private suspend fun getTodaysScreenTimeDetails(): ScreenTimeDetails {
        val todayDayOfWeek = getTodayDayOfWeek()
        repoSleepAndScreen.getScreenTimeDetails().forEach { screenTimeDetails ->
            if (screenTimeDetails.dayOfWeek.equals(todayDayOfWeek, ignoreCase = true)) {
                return screenTimeDetails
            }
        }
        return ScreenTimeDetails(todayDayOfWeek, false, "0")
    }

    /**
     * All times are minutes since midnight (0 to 1439), and the pairs are (sleepStart, sleepEnd).
     * A TWO_DAYS period ends after midnight on the next day. The checks run in order: both days
     * off, then yesterday overlapping today, then yesterday alone, then today alone, and last a
     * common unblock for whichever days need none.
     */
    private suspend fun processTodayAndYesterdaySleepTimes(
        todaySleepTimeDetails: SleepTimeDetails,
        yesterdaySleepTimeDetails: SleepTimeDetails
    ) {
        val currentTimeInMinutes = getCurrTimeInMinutes()
        val todaySleepTimePeriod = todaySleepTimeDetails.sleepTimePeriod()
        val yesterdaySleepTimePeriod = yesterdaySleepTimeDetails.sleepTimePeriod()
        val todayDayOfWeek = todaySleepTimeDetails.dayOfWeek
        val yesterdayDayOfWeek = yesterdaySleepTimeDetails.dayOfWeek
        logd("currentTime     :: ${currentTimeInMinutes.minutesToTime()} ")
        logd("SleepTimePeriod :: Today => $todaySleepTimePeriod ")
        logd("SleepTimePeriod :: Yesterday => $yesterdaySleepTimePeriod")

        // Both Disabled
        if ((todaySleepTimePeriod == INVALID_TIMES || todaySleepTimePeriod == DISABLED) && (yesterdaySleepTimePeriod == INVALID_TIMES || yesterdaySleepTimePeriod == DISABLED)) {
            //If Both are disabled stop both of the ui blocking
            logd("Today and Yesterday Sleep Times are disabled or notValid")
            // Neither day can block, so all four sleep workers for the two days are cancelled and
            // one immediate unblock removes both days.
            handleCommonUnblockUiWorker(
                true, true, todayDayOfWeek , yesterdayDayOfWeek
            )
            endOfScope(1)
            return
        }

        val yesterdaySleepTimePair = getSleepTimePair(yesterdaySleepTimeDetails)
        val todaySleepTimePair = getSleepTimePair(todaySleepTimeDetails)

        // Yesterday Two Days overlapping into Today's sleep time
        if (todaySleepTimeDetails.isEnabled && yesterdaySleepTimeDetails.isEnabled &&
            yesterdaySleepTimePeriod == TWO_DAYS && yesterdaySleepTimePair.second > todaySleepTimePair.first
        ) {
            logd("There is Time Intersection in Yesterday and Today")
            val unblockDelayTime =
                max(todaySleepTimePair.second, yesterdaySleepTimePair.second) - currentTimeInMinutes
            // A delay of 0 or less means both end times have already passed for today, so nothing
            // should stay blocked.
            if (unblockDelayTime > 0) {
                logd("unblockUiTime ==> $unblockDelayTime min")
                // Yesterday's block is swapped for an immediate block under today, so a single
                // block spans the joined period.
                cancelBlockUiWorkerByTag(yesterdayDayOfWeek)
                initializeSleepBlockUiWorker(delay = 0, addDay = todayDayOfWeek)
                // Only the unblock for the later end time is kept, and the other day's pending
                // unblock is cancelled, so the UI is not unblocked early at the earlier end.
                if (yesterdaySleepTimePair.second > todaySleepTimePair.second) {
                    cancelUnBlockUiWorkerByTag(todayDayOfWeek)
                    initializeSleepUnblockUiWorker(
                        delay = unblockDelayTime,
                        removeDay = yesterdayDayOfWeek
                    )
                    logd("Yesterdays unblock need to initialize (delay - $unblockDelayTime min)")
                } else {
                    cancelUnBlockUiWorkerByTag(yesterdayDayOfWeek)
                    initializeSleepUnblockUiWorker(
                        delay = unblockDelayTime,
                        removeDay = todayDayOfWeek
                    )
                    logd("Todays unblock need to initialize (delay - $unblockDelayTime min)")
                }
            } else {
                logd("But No block ui for Sleep time now remove if showing ui")
                handleCommonUnblockUiWorker(
                    true, true, todayDayOfWeek , yesterdayDayOfWeek
                )
                endOfScope(2)
                return
            }
        }

        // These flags record which day needs no block, so handleCommonUnblockUiWorker at the end
        // cancels and removes only those days.
        var noNeedTaskYesterday = false
        if (yesterdaySleepTimePeriod == INVALID_TIMES || yesterdaySleepTimePeriod == DISABLED) {
            logd("Yesterday Sleep Times are disabled or notValid")
            noNeedTaskYesterday = true
        } else if (yesterdaySleepTimePeriod == TWO_DAYS) {
            // Yesterday Two Days
            var blockDelayTime = 0
            // Yesterday's period ends today at sleepEnd. For example, an end of 420 (07:00)
            // checked at 360 (06:00) leaves 60 minutes: a block is queued now and the unblock
            // after 60 minutes.
            var unblockDelayTime = yesterdaySleepTimePair.second - currentTimeInMinutes
            if (unblockDelayTime > 0) {
                initializeSleepBlockUiWorker(delay = blockDelayTime, addDay = yesterdayDayOfWeek)
                initializeSleepUnblockUiWorker(
                    delay = unblockDelayTime, removeDay = yesterdayDayOfWeek
                )
            } else {
                noNeedTaskYesterday = true
                logd("Yesterday SleepUnblockTime passed already - ${yesterdaySleepTimePair.second.minutesToTime()}")
            }
        } else {
            logd("Yesterday Sleep unblock time Not meant to reach today")
            noNeedTaskYesterday = true
        }

        // The today section reads noNeedTaskYesterday from the yesterday section above, so the two
        // sections must run in this order.
        var noNeedTaskToday = false
        if (todaySleepTimePeriod == INVALID_TIMES || todaySleepTimePeriod == DISABLED) {
            noNeedTaskToday = true
            logd("Today Sleep Times are disabled or notValid")
        } else if (todaySleepTimePeriod == TWO_DAYS) {
            // Today Two Days then block max At Midnight -00:00 and unblock --> EndTime
            var unblockDelayTime = (24 * 60) - currentTimeInMinutes + todaySleepTimePair.second
            if (unblockDelayTime > 0) {
                var blockDelayTime = max(todaySleepTimePair.first - currentTimeInMinutes, 0)
                // Yesterday needs nothing and today's block starts now. So the block worker also
                // removes yesterday's screen, yesterday's workers are cancelled here, and the flag
                // is cleared so the common unblock does not remove yesterday a second time.
                if (noNeedTaskYesterday && blockDelayTime <= 0) {
                    initializeSleepBlockUiWorker(
                        delay = blockDelayTime, addDay = todayDayOfWeek,
                        removeDay = yesterdayDayOfWeek
                    )
                    cancelBlockUiWorkerByTag(yesterdayDayOfWeek)
                    cancelUnBlockUiWorkerByTag(yesterdayDayOfWeek)
                    noNeedTaskYesterday = false
                } else {
                    initializeSleepBlockUiWorker(delay = blockDelayTime, addDay = todayDayOfWeek)
                }
                initializeSleepUnblockUiWorker(
                    delay = unblockDelayTime,
                    removeDay = todayDayOfWeek
                )
            } else {
                noNeedTaskToday = true
                logd("Todays Sleep unblock time passed already - ${todaySleepTimePair.second.minutesToTime()}")
            }
        } else {
            // Today Sleep Times are One day
            // block max At Midnight 00:00 --> StartTime and unblock --> EndTime
            var unblockDelayTime = todaySleepTimePair.second - currentTimeInMinutes
            if (unblockDelayTime > 0) {
                var blockDelayTime = max(todaySleepTimePair.first - currentTimeInMinutes, 0)
                // Same handover as in the TWO_DAYS branch: an immediate block for today also
                // removes yesterday's screen, and yesterday's workers are cancelled.
                if (noNeedTaskYesterday && blockDelayTime <= 0) {
                    initializeSleepBlockUiWorker(
                        delay = blockDelayTime, addDay = todayDayOfWeek,
                        removeDay = yesterdayDayOfWeek
                    )
                    cancelBlockUiWorkerByTag(yesterdayDayOfWeek)
                    cancelUnBlockUiWorkerByTag(yesterdayDayOfWeek)
                    noNeedTaskYesterday = false
                } else {
                    initializeSleepBlockUiWorker(delay = blockDelayTime, addDay = todayDayOfWeek)
                }
                initializeSleepUnblockUiWorker(
                    delay = unblockDelayTime, removeDay = todayDayOfWeek
                )
            } else {
                noNeedTaskToday = true
                logd("Todays Sleep unblock time passed already - ${todaySleepTimePair.second.minutesToTime()}")
            }
        }
        // Runs on every path that reaches the end. If both flags are false it does nothing.
        handleCommonUnblockUiWorker(
            noNeedTaskYesterday,
            noNeedTaskToday,
            todayDayOfWeek = todayDayOfWeek,
            yesterdayDayOfWeek = yesterdayDayOfWeek
        )
        endOfScope(3)
    }

    /**
     * When a day is flagged, both its sleep block and unblock workers are cancelled and the day is
     * added to a list. For example, with both flags set, the list becomes "yesterday,today" joined
     * by a comma with yesterday first, and it goes to one immediate common unblock.
     */
    private suspend fun handleCommonUnblockUiWorker(
        trackYesterdayTag: Boolean, trackTodayTag: Boolean, todayDayOfWeek: String,
        yesterdayDayOfWeek: String
    ) {
        // With neither flag set, no cancel and no worker happen.
        if (trackYesterdayTag || trackTodayTag) {
            val removeDayArray = ArrayList<String>(2)
            if (trackYesterdayTag) {
                removeDayArray.add(yesterdayDayOfWeek)
                cancelBlockUiWorkerByTag(yesterdayDayOfWeek)
                cancelUnBlockUiWorkerByTag(yesterdayDayOfWeek)
            }
            if (trackTodayTag) {
                removeDayArray.add(todayDayOfWeek)
                cancelBlockUiWorkerByTag(todayDayOfWeek)
                cancelUnBlockUiWorkerByTag(todayDayOfWeek)
            }
            logd("Need to run common Unblock ui worker for - $removeDayArray")
            if (removeDayArray.isNotEmpty()) initializeCommonUnblockUiWorker(
                removeDayArray.joinToString(
                    ","
                )
            )
        }
    }

    //add day mon, wed etc..
    private fun initializeSleepBlockUiWorker(delay: Int, addDay: String, removeDay: String = "") {
        "sleepTimeFragment".also { blockUiType ->
            logd("SleepTime BlockUi worker $addDay will start after $delay min")
            val dataBuilder = Data.Builder()
                .putString("blockUiType", blockUiType)
                .putString("addScreens", addDay)
            // The check depends on an empty string meaning "no day to remove".
            if (removeDay.isNotEmpty()) {
                dataBuilder.putString("removeScreens", removeDay)
            }
            dataBuilder.build().also { data ->
                WorkerHandler.initBlockUiWorker(
                    workManagerInstance = workManagerInstance,
                    data = data,
                    delay = delay.toLong(),
                    uniqueWorkName = getSleepBlockUiWorkerName(addDay)
                )
            }
        }
    }

    //remove day tue, sat etc..
    private fun initializeSleepUnblockUiWorker(delay: Int, removeDay: String) {
        logd("SleepTime UnBlockUi worker for $removeDay will start after $delay min")
        ("sleepTimeFragment").also { uiType ->
            val dataUnBlockUi = Data.Builder()
                .putString("blockUiType", uiType)
                .putString("removeScreens", removeDay)
                .build()
            WorkerHandler.initBlockUiWorker(
                workManagerInstance = workManagerInstance,
                data = dataUnBlockUi,
                delay = delay.toLong(),
                uniqueWorkName = getSleepUnBlockUiWorkerName(removeDay)
            )
        }
    }

    /**
     * Always runs at once under the single name "Common". It is not tied to a weekday, so the
     * per-day unblock cancels never reach it.
     */
    private fun initializeCommonUnblockUiWorker(removeDay: String) {
        logd("Common SleepTime UnBlockUi worker for $removeDay will start after 0 min")
        ("sleepTimeFragment").also { uiType ->
            val dataUnBlockUi = Data.Builder().putString("blockUiType", uiType)
                .putString("removeScreens", removeDay).build()
            WorkerHandler.initBlockUiWorker(
                workManagerInstance = workManagerInstance,
                data = dataUnBlockUi,
                delay = 0L,
                uniqueWorkName = getSleepUnBlockUiWorkerName("Common")
            )
        }
    }

    /**
     * join suspends the caller until WorkManager reports that the cancel is done.
     */
    private suspend fun cancelBlockUiWorkerByTag(day: String) {
        // Joined like cancelScreenBlockUiWorkerByTag, so the cancel is done before a worker with the
        // same unique name is enqueued again.
        coroutineScope.launch {
            workManagerInstance.cancelUniqueWork(getSleepBlockUiWorkerName(day)).result.await()
        }.join()
    }

    /**
     * Joined like the block cancel, so the order of cancels and enqueues in the sleep steps holds.
     */
    private suspend fun cancelUnBlockUiWorkerByTag(day: String) {
        coroutineScope.launch {
            workManagerInstance.cancelUniqueWork(getSleepUnBlockUiWorkerName(day)).result.await()
        }.join()
    }

    /**
     * Joined, so initScreenTimeProcessing's cancel is complete before it queues a new block under
     * the same name.
     */
    private suspend fun cancelScreenBlockUiWorkerByTag(day: String) {
        coroutineScope.launch {
            workManagerInstance.cancelUniqueWork(getScreenBlockUiWorkerName(day)).result.await()
        }.join()
    }

    /**
     * Launched without join, so the caller goes on before the cancel is done.
     */
    private fun cancelScreenUnBlockUiWorkerTag(day: String) {
        coroutineScope.launch {
            workManagerInstance.cancelUniqueWork(getScreenUnBlockUiWorkerName(day)).result.await()
        }
    }

    /**
     * The four prefixes keep the sleep and screen, block and unblock jobs apart. For example, a
     * day value "mon" gives "Bt_sleep_BlockUi_mon".
     */
    private fun getSleepBlockUiWorkerName(uniqueTag: String) =
        "Bt_sleep_BlockUi_" + uniqueTag

    private fun getSleepUnBlockUiWorkerName(uniqueTag: String) =
        "Bt_sleep_UnBlockUi_" + uniqueTag

    private fun getScreenBlockUiWorkerName(uniqueTag: String) =
        "Bt_screen_BlockUi_" + uniqueTag

    private fun getScreenUnBlockUiWorkerName(uniqueTag: String) =
        "Bt_screen_UnBlockUi_" + uniqueTag

    /**
     * first is the start and second is the end, both in minutes since midnight as compared with
     * getCurrTimeInMinutes.
     */
    private fun getSleepTimePair(sleepTimeDetails: SleepTimeDetails) =
        Pair(sleepTimeDetails.sleepStart, sleepTimeDetails.sleepEnd)

    /**
     * Later list entries win for the same day. A day with no entry gets a placeholder with that
     * day's name, disabled, and 0 to 0, while null is returned only for an empty list.
     */
    private suspend fun getSleepTimeTwoDaysPairs(): Pair<SleepTimeDetails, SleepTimeDetails>? {
        val sleepTimeDetailsList = repoSleepAndScreen.getSleepTimeDetails()
        if (sleepTimeDetailsList.isNotEmpty()) {
            var todaySleepTimeDetails = SleepTimeDetails(getTodayDayOfWeek(), false, 0, 0)
            var yesterdaySleepTimeDetails = SleepTimeDetails(getYesterdayDayOfWeek(), false, 0, 0)
            sleepTimeDetailsList.forEach { sleepTimeDetail ->
                if (sleepTimeDetail.dayOfWeek.equals(getTodayDayOfWeek(), ignoreCase = true)) {
                    todaySleepTimeDetails = sleepTimeDetail
                    logd("Todays  : SleepTimeDetails => $todaySleepTimeDetails")
                }
                if (sleepTimeDetail.dayOfWeek.equals(
                        getYesterdayDayOfWeek(),
                        ignoreCase = true
                    )
                ) {
                    yesterdaySleepTimeDetails = sleepTimeDetail
                    logd("Yesterdays : SleepTimeDetails => $yesterdaySleepTimeDetails")
                }
            }
            return Pair(todaySleepTimeDetails, yesterdaySleepTimeDetails)
        }
        return null
    }

    /**
     * Formatted as day/month/year in the default locale; it is used only in a log line.
     */
    private fun getCurrentDate(): String {
        val currentCalendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return sdf.format(currentCalendar.time)
    }

    private fun getTodayDayOfWeek(): String {
        return System.currentTimeMillis().getDayOfWeekFromTimeStamp()
    }

    private fun getYesterdayDayOfWeek(): String {
        // Subtracts 24 hours of milliseconds from now before taking the weekday.
        return (System.currentTimeMillis() - 86400000).getDayOfWeekFromTimeStamp()
    }

    /**
     * Minutes since local midnight, in the range 0 to 1439. For example, 21:15 gives 21 * 60 + 15
     * = 1275.
     */
    private fun getCurrTimeInMinutes(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /**
     * Used only in logs. For example, 1350 becomes hours 22 and minutes 30, is parsed as "22:30"
     * and is printed as 10:30 PM in the h:mm a pattern. Any parse error gives "Invalid Time"
     * instead of an exception.
     */
    private fun Int.minutesToTime(): String {
        val hours = this / 60
        val minutes = this - (hours * 60)
        val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        return try {
            val date = inputFormat.parse("$hours:$minutes")
            outputFormat.format(date!!)
        } catch (e: Exception) {
            "Invalid Time"
        }
    }

    /**
     * Logs which exit path of processTodayAndYesterdaySleepTimes was taken: 1 for both days off, 2
     * for an overlap that has already ended, and 3 for the normal end.
     */
    private fun endOfScope(scopeNum: Int) {
        logd("===================== SCOPE $scopeNum END =====================================")
    }

    private fun logd(msg: String) = BtLog.d(TAG, msg)



}
