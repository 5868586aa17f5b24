package tech.pelraren.tvmain.domain.aiml.recognitioneng

import android.graphics.Bitmap
import tech.pelraren.tvmain.domain.aiml.yolov5.YoloV5Ncnn

interface Detector {

    fun recognizeImage(bitmap: Bitmap, yoloV5Ncnn: YoloV5Ncnn): List<Recognition?>

    data class Recognition (
        val id: String?,
        val title: String?,
        val confidence: Float?
    ) {
        // Joins the non-null parts as "[id] title (p%)" and trims the trailing space; confidence
        // is already a percentage, so 85.3 prints "(85.3%)".
        override fun toString(): String {
            var resultString = ""
            if (id != null) {
                resultString += "[${id}] "
            }

            if (title != null) {
                resultString += "${title} "
            }

            if (confidence != null) {
                resultString += String.format("(%.1f%%) ", confidence)
            }

            return resultString.trim()
        }
    }
}
