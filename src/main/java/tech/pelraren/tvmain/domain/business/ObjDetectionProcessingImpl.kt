package tech.pelraren.tvmain.domain.business

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import org.json.JSONObject

import tech.pelraren.tvmain.data.local.dao.ObjectDetectionDao
import tech.pelraren.tvmain.data.local.entity.ObjDetectionImageEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoFrameEntity
import tech.pelraren.tvmain.data.network.apiservice.ObjDetectionApiService
import tech.pelraren.tvmain.data.repository.AuthenticationRepository
import tech.pelraren.tvmain.di.BTDispatchers
import tech.pelraren.tvmain.di.Dispatcher
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing
import tech.pelraren.tvmain.domain.repository.PelrarenConfigAndFeaturesProcessing
import tech.pelraren.tvmain.service.GalleryJobService
import tech.pelraren.tvmain.util.BtFeatureConstants
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.Constants
import tech.pelraren.tvmain.util.MLConstants
import tech.pelraren.tvmain.util.enqueueApiCallSuspendable

private const val TAG = "ObjDetectionProcessingImpl"

/**
 * Detection results of gallery images and videos: stored through ObjectDetectionDao as unsynced,
 * sent to the server and marked synced once it has them; what could not be sent is sent again
 * later. Also schedules the job that watches the gallery for new media.
 */
@Singleton
class ObjDetectionProcessingImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @Dispatcher(BTDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
    private val objectDetectionDao: ObjectDetectionDao,
    private val apiService: ObjDetectionApiService,
    private val authenticationRepository: AuthenticationRepository,
    private val featureProcessing: PelrarenConfigAndFeaturesProcessing,
) : ObjDetectionProcessing {

    companion object {
        private const val API_SUCCESS_SYNC_OBJ_DETECTION_DATA = 9866

        private val imageScoreKeys = listOf(
            MLConstants.CHILD_KISS, MLConstants.WEAPON, MLConstants.KISSING, MLConstants.PORNOGRAPHY,
            MLConstants.FIRE_ARM_SUICIDE, MLConstants.SUICIDE_BY_WEAPON, MLConstants.SCANITILY_MEN, MLConstants.SCANITILY_WOMEN
        )
        private val videoScoreKeys = listOf(
            MLConstants.VIDEO_WEAPON_MAX_SCORE, MLConstants.VIDEO_KISSING_MAX_SCORE, MLConstants.VIDEO_PORNOGRAPHY_MAX_SCORE,
            MLConstants.VIDEO_FIREARM_SUICIDE_MAX_SCORE, MLConstants.VIDEO_SUICIDE_BY_WEAPON_MAX_SCORE,
            MLConstants.VIDEO_SCANTILYCLAD_MEN_MAX_SCORE, MLConstants.VIDEO_SCANTILYCLAD_WOMEN_MAX_SCORE
        )
        private val videoFrameCountKeys = listOf(
            MLConstants.VIDEO_WEAPON_FRAME_COUNT, MLConstants.VIDEO_KISSING_FRAME_COUNT, MLConstants.VIDEO_PORNOGRAPHY_FRAME_COUNT,
            MLConstants.VIDEO_FIREARM_SUICIDE_FRAME_COUNT, MLConstants.VIDEO_SUICIDE_BY_WEAPON_FRAME_COUNT,
            MLConstants.VIDEO_SCANTILYCLAD_MEN_FRAME_COUNT, MLConstants.VIDEO_SCANTILYCLAD_WOMEN_FRAME_COUNT
        )
    }

    private suspend fun isObjectDetectionFeatureDisabled(): Boolean {
        featureProcessing.getBtSubscribedFeatureById(BtFeatureConstants.OBJECT_DETECTION)?.let {
            if (it.isFeatureEnabled.not()) {
                BtLog.d(TAG, "------ OBJECT DETECTION FEATURE is disabled ------")
                return true
            }
        }
        return false
    }

    /**
     * [jsonObject] holds the class scores and the classification priority, [jsonObjectMedia] the
     * file's path, source, type and time (ResultEvaluationImpl).
     */
    override suspend fun imageObjectDetectionDataSync(
        dateTime: Long,
        filePath: String,
        fileSource: String,
        jsonObject: JSONObject,
        jsonObjectMedia: JSONObject
    ) {
        withContext(ioDispatcher) {
            fun score(key: String) = jsonObject.optDouble(key, 0.0).toFloat()
            val entity = ObjDetectionImageEntity(
                filePath = filePath,
                fileSource = fileSource,
                fileType = jsonObjectMedia.optString(MLConstants.FILE_TYPE, MLConstants.BT_MEDIA_CONTENT_URI_IMAGE),
                classificationPriority = jsonObject.optString(MLConstants.CLASSIFICATION_PRIORITY),
                childKiss = score(MLConstants.CHILD_KISS),
                weapon = score(MLConstants.WEAPON),
                kissing = score(MLConstants.KISSING),
                pornography = score(MLConstants.PORNOGRAPHY),
                firearmSuicide = score(MLConstants.FIRE_ARM_SUICIDE),
                suicideByWeapon = score(MLConstants.SUICIDE_BY_WEAPON),
                scantilyCladMen = score(MLConstants.SCANITILY_MEN),
                scantilyCladWomen = score(MLConstants.SCANITILY_WOMEN),
                dateTime = dateTime,
                isSynced = false
            )
            val rowId = objectDetectionDao.insertObjectDetectionImageData(entity)
            BtLog.d(TAG, "imageObjectDetectionDataSync stored $filePath rowId=$rowId")
            syncImageData(entity.toImageJson())
        }
    }

    /**
     * [jsonObject] holds each class's max score and frame count and the classification priority;
     * [listOfFrames] the paths of the frames kept from the video.
     */
    override suspend fun videoObjectDetectionDataSync(
        dateTime: Long,
        listOfFrames: Set<String>,
        jsonObject: JSONObject,
        videoName: String,
        videoFulPath: String,
        fileSource: String
    ) {
        withContext(ioDispatcher) {
            fun score(key: String) = jsonObject.optDouble(key, 0.0).toFloat()
            fun frames(key: String) = jsonObject.optInt(key, 0)
            val entity = ObjDetectionVideoEntity(
                filePath = videoFulPath,
                fileSource = fileSource,
                classificationPriority = jsonObject.optString(MLConstants.CLASSIFICATION_PRIORITY),
                videoName = videoName,
                weaponMaxScore = score(MLConstants.VIDEO_WEAPON_MAX_SCORE),
                weaponFrameCount = frames(MLConstants.VIDEO_WEAPON_FRAME_COUNT),
                kissingMaxScore = score(MLConstants.VIDEO_KISSING_MAX_SCORE),
                kissingFrameCount = frames(MLConstants.VIDEO_KISSING_FRAME_COUNT),
                pornographyMaxScore = score(MLConstants.VIDEO_PORNOGRAPHY_MAX_SCORE),
                pornographyFrameCount = frames(MLConstants.VIDEO_PORNOGRAPHY_FRAME_COUNT),
                firearmSuicideMaxScore = score(MLConstants.VIDEO_FIREARM_SUICIDE_MAX_SCORE),
                firearmSuicideFrameCount = frames(MLConstants.VIDEO_FIREARM_SUICIDE_FRAME_COUNT),
                suicideByWeaponMaxScore = score(MLConstants.VIDEO_SUICIDE_BY_WEAPON_MAX_SCORE),
                suicideByWeaponFrameCount = frames(MLConstants.VIDEO_SUICIDE_BY_WEAPON_FRAME_COUNT),
                scantilycladMenMaxScore = score(MLConstants.VIDEO_SCANTILYCLAD_MEN_MAX_SCORE),
                scantilycladMenFrameCount = frames(MLConstants.VIDEO_SCANTILYCLAD_MEN_FRAME_COUNT),
                scantilycladWomenMaxScore = score(MLConstants.VIDEO_SCANTILYCLAD_WOMEN_MAX_SCORE),
                scantilycladWomenFrameCount = frames(MLConstants.VIDEO_SCANTILYCLAD_WOMEN_FRAME_COUNT),
                dateTime = dateTime,
                isSynced = false
            )
            val rowId = objectDetectionDao.insertObjectDetectionVideoData(entity)
            listOfFrames.forEach {
                objectDetectionDao.insertVideoFramePaths(ObjDetectionVideoFrameEntity(filePath = videoFulPath, framePath = it))
            }
            BtLog.d(TAG, "videoObjectDetectionDataSync stored $videoFulPath rowId=$rowId frames=${listOfFrames.size}")
            syncVideoData(videoFulPath, entity.toVideoJson(listOfFrames))
        }
    }

    override suspend fun checkAndSyncVideoUnSyncedData() {
        withContext(ioDispatcher) {
            if (isObjectDetectionFeatureDisabled()) return@withContext
            objectDetectionDao.deleteSyncedObjectDetectionVideoData(true)
            val videos = objectDetectionDao.getUnSyncObjectDetectionVideoData(false).use { it.rows { it.toVideoEntity() } }
            BtLog.d(TAG, "checkAndSyncVideoUnSyncedData unsynced videos=${videos.size}")
            // The frame table is cleared only as a whole, so only when no video waits for it.
            if (videos.isEmpty()) {
                objectDetectionDao.deleteVideoFramePaths()
                return@withContext
            }
            videos.forEach { video ->
                val filePath = video.filePath ?: return@forEach
                val framePaths = objectDetectionDao.getUnSyncedVideoFramePaths(filePath).use { cursor ->
                    cursor.rows { cursor.getString(cursor.getColumnIndexOrThrow(MLConstants.FRAME_PATH)) }
                }
                syncVideoData(filePath, video.toVideoJson(framePaths.toSet()))
            }
        }
    }

    override suspend fun checkAndSyncImageUnSyncedData() {
        withContext(ioDispatcher) {
            if (isObjectDetectionFeatureDisabled()) return@withContext
            objectDetectionDao.deleteSyncedObjectDetectionImageData(true)
            val images = objectDetectionDao.getUnSyncObjectDetectionImageData(false).use { it.rows { it.toImageEntity() } }
            BtLog.d(TAG, "checkAndSyncImageUnSyncedData unsynced images=${images.size}")
            images.forEach { syncImageData(it.toImageJson()) }
        }
    }

    /**
     * A content-triggered job: it runs when images or videos are added to the media store.
     * A job that is already scheduled is kept, with the changes it has seen so far.
     */
    override suspend fun startGalleryJobService() {
        if (isObjectDetectionFeatureDisabled()) return
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        if (jobScheduler.getPendingJob(MLConstants.GALLERY_JOB_SERVICE_JOB_ID) != null) {
            BtLog.d(TAG, "Gallery job is already scheduled")
            return
        }
        val jobInfo = JobInfo.Builder(MLConstants.GALLERY_JOB_SERVICE_JOB_ID, ComponentName(context, GalleryJobService::class.java))
            .addTriggerContentUri(
                JobInfo.TriggerContentUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
            )
            .addTriggerContentUri(
                JobInfo.TriggerContentUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
            )
            .build()
        val result = jobScheduler.schedule(jobInfo)
        BtLog.d(TAG, "startGalleryJobService scheduled=${result == JobScheduler.RESULT_SUCCESS}")
    }

    override suspend fun stopGalleryJobService() {
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .cancel(MLConstants.GALLERY_JOB_SERVICE_JOB_ID)
        BtLog.d(TAG, "stopGalleryJobService")
    }

    private suspend fun syncImageData(image: JsonObject) {
        val filePath = image.get(MLConstants.FILE_PATH).asString
        syncObjectDetectionData(image) {
            objectDetectionDao.updateSyncStateObjectDetectionImageData(true, filePath)
        }
    }

    private suspend fun syncVideoData(filePath: String, video: JsonObject) {
        syncObjectDetectionData(video) {
            objectDetectionDao.updateSyncStateObjectDetectionVideoData(true, filePath)
        }
    }

    private suspend fun syncObjectDetectionData(objDetectionDetails: JsonObject, onSynced: () -> Unit) {
        val subscriberId = authenticationRepository.getSubscriberId() ?: return
        objDetectionDetails.addProperty(Constants.SUBSCRIBER_ID, subscriberId)
        // Awaited on the caller's IO coroutine, so the synced mark is not written from Retrofit's
        // callback, which runs on the main thread on a device.
        val response = try {
            apiService.syncObjectDetectionData(objDetectionDetails).enqueueApiCallSuspendable("syncObjectDetectionData")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BtLog.d(TAG, "failed to syncObjectDetectionData => $e")
            return
        }
        if (response.apiResponse?.pelrarenStatus == API_SUCCESS_SYNC_OBJ_DETECTION_DATA) {
            BtLog.d(TAG, "** Object detection data synced: ${objDetectionDetails.get(MLConstants.FILE_PATH)} **")
            onSynced()
        } else {
            BtLog.d(TAG, "syncObjectDetectionData statusCode=${response.apiResponse?.pelrarenStatus}")
        }
    }

    private fun <T> Cursor.rows(row: () -> T): List<T> {
        val rows = ArrayList<T>()
        while (moveToNext()) rows.add(row())
        return rows
    }

    private fun Cursor.string(column: String) = getString(getColumnIndexOrThrow(column))
    private fun Cursor.float(column: String) = getFloat(getColumnIndexOrThrow(column))
    private fun Cursor.int(column: String) = getInt(getColumnIndexOrThrow(column))
    private fun Cursor.long(column: String) = getLong(getColumnIndexOrThrow(column))

    // Columns are named after the entities' properties.
    private fun Cursor.toImageEntity() = ObjDetectionImageEntity(
        filePath = string("filePath"),
        fileSource = string("fileSource"),
        fileType = string("fileType"),
        classificationPriority = string("classificationPriority"),
        childKiss = float("childKiss"),
        weapon = float("weapon"),
        kissing = float("kissing"),
        pornography = float("pornography"),
        firearmSuicide = float("firearmSuicide"),
        suicideByWeapon = float("suicideByWeapon"),
        scantilyCladMen = float("scantilyCladMen"),
        scantilyCladWomen = float("scantilyCladWomen"),
        dateTime = long("dateTime"),
        isSynced = false
    )

    private fun Cursor.toVideoEntity() = ObjDetectionVideoEntity(
        filePath = string("filePath"),
        fileSource = string("fileSource"),
        classificationPriority = string("classificationPriority"),
        videoName = string("videoName"),
        weaponMaxScore = float("weaponMaxScore"),
        weaponFrameCount = int("weaponFrameCount"),
        kissingMaxScore = float("kissingMaxScore"),
        kissingFrameCount = int("kissingFrameCount"),
        pornographyMaxScore = float("pornographyMaxScore"),
        pornographyFrameCount = int("pornographyFrameCount"),
        firearmSuicideMaxScore = float("firearmSuicideMaxScore"),
        firearmSuicideFrameCount = int("firearmSuicideFrameCount"),
        suicideByWeaponMaxScore = float("suicideByWeaponMaxScore"),
        suicideByWeaponFrameCount = int("suicideByWeaponFrameCount"),
        scantilycladMenMaxScore = float("scantilycladMenMaxScore"),
        scantilycladMenFrameCount = int("scantilycladMenFrameCount"),
        scantilycladWomenMaxScore = float("scantilycladWomenMaxScore"),
        scantilycladWomenFrameCount = int("scantilycladWomenFrameCount"),
        dateTime = long("dateTime"),
        isSynced = false
    )

    private fun JsonObject.addMedia(filePath: String?, fileSource: String?, fileType: String?, classificationPriority: String?, dateTime: Long?) {
        addProperty(MLConstants.FILE_PATH, filePath)
        addProperty(MLConstants.FILE_SOURCE, fileSource)
        addProperty(MLConstants.FILE_TYPE, fileType)
        addProperty(MLConstants.CLASSIFICATION_PRIORITY, classificationPriority)
        addProperty(MLConstants.ML_DATE_TIME, dateTime)
    }

    private fun ObjDetectionImageEntity.toImageJson() = JsonObject().apply {
        addMedia(filePath, fileSource, fileType, classificationPriority, dateTime)
        val scores = listOf(childKiss, weapon, kissing, pornography, firearmSuicide, suicideByWeapon, scantilyCladMen, scantilyCladWomen)
        imageScoreKeys.zip(scores).forEach { (key, score) -> addProperty(key, score) }
    }

    private fun ObjDetectionVideoEntity.toVideoJson(framePaths: Set<String>) = JsonObject().apply {
        addMedia(filePath, fileSource, MLConstants.BT_MEDIA_CONTENT_URI_VIDEO, classificationPriority, dateTime)
        addProperty(MLConstants.VIDEO_NAME, videoName)
        val scores = listOf(weaponMaxScore, kissingMaxScore, pornographyMaxScore, firearmSuicideMaxScore,
            suicideByWeaponMaxScore, scantilycladMenMaxScore, scantilycladWomenMaxScore)
        val frameCounts = listOf(weaponFrameCount, kissingFrameCount, pornographyFrameCount, firearmSuicideFrameCount,
            suicideByWeaponFrameCount, scantilycladMenFrameCount, scantilycladWomenFrameCount)
        videoScoreKeys.zip(scores).forEach { (key, score) -> addProperty(key, score) }
        videoFrameCountKeys.zip(frameCounts).forEach { (key, count) -> addProperty(key, count) }
        add(MLConstants.FRAME_PATH, JsonArray().apply { framePaths.forEach { add(it) } })
    }
}
