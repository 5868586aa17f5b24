package tech.pelraren.tvmain.domain.aiml.media

import android.content.Context
import android.graphics.Bitmap
import tech.pelraren.tvmain.domain.aiml.ObjectDetection
import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector
import tech.pelraren.tvmain.domain.aiml.yolov5.YoloV5Ncnn
import tech.pelraren.tvmain.util.BtLog

/**
 * What image and video detection share: one bitmap through the YOLOv5 detector. Its model is
 * loaded from the assets on first use; while it cannot be loaded nothing is detected.
 */
open class BaseObjectDetection {
    private val yoloV5Ncnn = YoloV5Ncnn()
    private var objectDetection: ObjectDetection? = null

    fun detectObjects(context: Context, bitmap: Bitmap): List<Detector.Recognition?> {
        val detection = objectDetection ?: run {
            if (!yoloV5Ncnn.Init(context.assets)) {
                BtLog.e(TAG, "detectObjects: detector model is not loaded")
                return emptyList()
            }
            ObjectDetection(context).also { objectDetection = it }
        }
        return detection.objectDetection(bitmap, yoloV5Ncnn) ?: emptyList()
    }

    companion object {
        private const val TAG = "BaseObjectDetection"
    }
}
