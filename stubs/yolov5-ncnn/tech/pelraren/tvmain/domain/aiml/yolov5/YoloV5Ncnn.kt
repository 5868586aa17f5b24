// Stand-in for the native ncnn YOLOv5 detector (a JNI library that cannot be built here): the
// model never loads (Init returns false) and Detect finds nothing (null), as its callers handle.
package tech.pelraren.tvmain.domain.aiml.yolov5

import android.content.res.AssetManager
import android.graphics.Bitmap

class YoloV5Ncnn {
    /** One detection: the class label and its probability (0..1). */
    class Obj(val label: String, val prob: Float)

    fun Init(mgr: AssetManager): Boolean = false

    fun Detect(bitmap: Bitmap, use_gpu: Boolean): Array<Obj?>? = null
}
