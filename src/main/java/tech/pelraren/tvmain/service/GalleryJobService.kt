package tech.pelraren.tvmain.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.provider.MediaStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.domain.aiml.ObjectDetectionEngine
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.MLConstants

/**
 * Watches the gallery (external images and videos) through a content-trigger job and hands the
 * uris of new media to the object detection engine. A content-trigger job fires once, so each run
 * schedules the next.
 */
@AndroidEntryPoint(JobService::class)
class GalleryJobService : Hilt_GalleryJobService() {

    @Inject
    lateinit var mObjectDetectionEngine: ObjectDetectionEngine

    override fun onStartJob(params: JobParameters?): Boolean {
        val uris = params?.triggeredContentUris
        BtLog.d(TAG, "onStartJob triggered uris => ${uris?.size}")
        if (!uris.isNullOrEmpty()) mObjectDetectionEngine.detectObjectsInMedia(uris.toList())
        scheduleJob(this)
        // The engine works on its own coroutine, so the job itself is done.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        private const val TAG = "GALLERY_JOB_SERVICE"

        fun scheduleJob(context: Context) {
            val jobInfo = JobInfo.Builder(
                MLConstants.GALLERY_JOB_SERVICE_JOB_ID,
                ComponentName(context, GalleryJobService::class.java),
            )
                .addTriggerContentUri(
                    JobInfo.TriggerContentUri(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS,
                    ),
                )
                .addTriggerContentUri(
                    JobInfo.TriggerContentUri(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS,
                    ),
                )
                .build()
            context.getSystemService(JobScheduler::class.java).schedule(jobInfo)
        }
    }
}
