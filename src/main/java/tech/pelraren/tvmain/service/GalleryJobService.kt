package tech.pelraren.tvmain.service

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tech.pelraren.tvmain.domain.aiml.ObjectDetectionEngine
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.MLConstants

/**
 * The gallery's content-trigger job (MLConstants.GALLERY_JOB_SERVICE_JOB_ID, scheduled by
 * ObjDetectionProcessing.startGalleryJobService): hands the uris of new media to the object
 * detection engine. A content-trigger job fires once, so each run schedules the same job again.
 */
@AndroidEntryPoint(JobService::class)
class GalleryJobService : Hilt_GalleryJobService() {

    @Inject
    lateinit var mObjectDetectionEngine: ObjectDetectionEngine

    override fun onStartJob(params: JobParameters?): Boolean {
        val uris = params?.triggeredContentUris
        BtLog.d(TAG, "onStartJob triggered uris => ${uris?.size}")
        if (!uris.isNullOrEmpty()) mObjectDetectionEngine.detectObjectsInMedia(uris.toList())
        // The running job is still the scheduler's until it returns: its JobInfo is scheduled again.
        val jobScheduler = getSystemService(JobScheduler::class.java)
        jobScheduler.getPendingJob(MLConstants.GALLERY_JOB_SERVICE_JOB_ID)?.let { jobScheduler.schedule(it) }
        // The engine works on its own coroutine, so the job itself is done.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean = false

    companion object {
        private const val TAG = "GALLERY_JOB_SERVICE"
    }
}
