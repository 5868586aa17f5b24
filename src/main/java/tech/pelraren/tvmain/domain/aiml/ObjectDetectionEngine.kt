package tech.pelraren.tvmain.domain.aiml

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.pelraren.tvmain.domain.aiml.media.BaseObjectDetection
import tech.pelraren.tvmain.domain.aiml.utils.ExecuteImageDetection
import tech.pelraren.tvmain.domain.aiml.utils.MLUtils
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.MLConstants

/**
 * Object detection of new gallery media, fed by GalleryJobService. The uris wait in
 * [ExecuteImageDetection.listOfObjectUris] and one job takes them in order: each image is read,
 * run through the detector and its result evaluated. Other media are skipped. ObjDetectionEngineModule
 * provides the one instance.
 */
class ObjectDetectionEngine(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    private val resultEvaluation: ResultEvaluation
) : BaseObjectDetection() {

    companion object {
        private const val TAG = "ObjectDetectionEngine"
    }

    private val listOfObjectUris = ExecuteImageDetection.listOfObjectUris
    private var detectionJob: Job? = null

    fun detectObjectsInMedia(uris: List<Uri>) {
        synchronized(listOfObjectUris) {
            listOfObjectUris.addAll(uris)
            if (detectionJob?.isActive == true) return
            detectionJob = coroutineScope.launch(ioDispatcher) {
                while (true) {
                    // The job ends, under the lock, only when the list is empty, so an uri added
                    // meanwhile starts a new job.
                    val uri = synchronized(listOfObjectUris) {
                        if (listOfObjectUris.isEmpty()) {
                            detectionJob = null
                            return@launch
                        }
                        listOfObjectUris.poll()
                    } ?: continue
                    detectImage(uri)
                }
            }
        }
    }

    private suspend fun detectImage(uri: Uri) {
        if (!uri.toString().contains(MLConstants.BT_MEDIA_CONTENT_URI_IMAGE)) return
        val filePath = MLUtils.getRealPathFromUri(context, uri)?.takeIf { File(it).exists() } ?: return
        val bitmap = MLUtils.getBitmapByUri(context, uri) ?: return
        BtLog.d(TAG, "detectImage: $filePath")
        // Pictures under DCIM are the camera's own.
        val fileSource = if (filePath.contains("/${Environment.DIRECTORY_DCIM}/"))
            MLConstants.FILE_SOURCE_CAPTURED else MLConstants.FILE_SOURCE_OTHER
        resultEvaluation.evaluateImageResult(filePath, fileSource, detectObjects(context, bitmap))
    }
}
