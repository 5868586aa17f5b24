/*
 * Wraps a Detector created at construction and runs it on a bitmap, using a YoloV5Ncnn supplied by
 * the caller. If creation throws IOException, the detector stays null and every later detection
 * call returns null instead of a result list.
 */
package tech.pelraren.tvmain.domain.aiml

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import java.io.IOException

import tech.pelraren.tvmain.R
import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector
import tech.pelraren.tvmain.domain.aiml.recognitioneng.ObjectRecognitionEngine
import tech.pelraren.tvmain.domain.aiml.yolov5.YoloV5Ncnn
import tech.pelraren.tvmain.util.BtLog

class ObjectDetection(private val context: Context) {

    private var mDetector: Detector? = null

    companion object {
        private const val TAG = "ObjectDetection"
    }

    init {
        init(context)
    }

    private fun init(context: Context?) {
        try {
            // On IOException, mDetector keeps its null value and a Toast on the given context
            // reports the failure. Exceptions of any other type are not caught and escape the
            // constructor.
            mDetector = ObjectRecognitionEngine.create()
        } catch (e: IOException) {
            e.printStackTrace()
            loge("init::Exception : " + e.message)
            Toast.makeText(context, R.string.object_detector_init_error, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun objectDetection(
        srcBitmap: Bitmap?,
        yoloV5Ncnn: YoloV5Ncnn
    ): List<Detector.Recognition?>? {
        return if (srcBitmap != null && mDetector != null) {
            mDetector!!.recognizeImage(srcBitmap, yoloV5Ncnn)
        } else null

    }

    private fun loge(msg: String) = BtLog.e(TAG, msg)
}
