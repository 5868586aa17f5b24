/*
 * Runs a YoloV5Ncnn detector on a bitmap and turns its results into Detector.Recognition values.
 * The private constructor leaves create() as the only way to get an instance. recognizeImage
 * copies the bitmap to ARGB_8888, calls Detect with the gpu flag off, logs each hit, then keeps at
 * most the first seven results.
 */
package tech.pelraren.tvmain.domain.aiml.recognitioneng

import android.graphics.Bitmap
import java.io.IOException
import tech.pelraren.tvmain.domain.aiml.yolov5.YoloV5Ncnn
import tech.pelraren.tvmain.util.BtLog

class ObjectRecognitionEngine private constructor()  : Detector {

    companion object {
        private const val TAG = "ObjectRecognitionEngine"

        // Maximum number of recognitions returned per image
        private const val NUM_DETECTIONS = 7

        @Throws(IOException::class)
        fun create() : Detector = ObjectRecognitionEngine()
    }

    override fun recognizeImage(
        bitmap: Bitmap,
        yoloV5Ncnn: YoloV5Ncnn
    ): List<Detector.Recognition?> {

        // Detect receives a new mutable ARGB_8888 copy, not the caller's bitmap.
        val argb8888Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        val objs: Array<YoloV5Ncnn.Obj?>? = yoloV5Ncnn.Detect(argb8888Bitmap, false /*gpu*/)

        objs?.forEach { obj ->
            obj?.let {
                val label : String = it.label
                val score : String = String.format("%.1f", obj.prob * 100)

                loge("recognizeImage: $label = $score%")
            }
        }
        // Caps the count at seven: 10 objects give indices 0..6, 3 objects give 0..2, and null
        // gives an empty list.
        val min = if(objs != null) Math.min(NUM_DETECTIONS, objs.size) else 0
        val recognitions: MutableList<Detector.Recognition> = ArrayList(min)
        for (i in 0 until min) {
            // Null entries are skipped without shifting ids, so each id matches its position in
            // objs and the list may hold fewer than min items.
            objs!![i]?.let {
                recognitions.add(
                    Detector.Recognition(
                        "" + i,
                        it.label,
                        it.prob * 100,
                    )
                )
            }
        }

        return recognitions
    }


    private fun loge(msg: String) {
        BtLog.e(TAG, msg)
    }
}
