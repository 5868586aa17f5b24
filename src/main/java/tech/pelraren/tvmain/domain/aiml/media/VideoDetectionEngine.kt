/*
 * Provides one shared instance; all detection behavior comes from BaseObjectDetection.
 */
package tech.pelraren.tvmain.domain.aiml.media

class VideoDetectionEngine private constructor() : BaseObjectDetection() {
    companion object {
        /**
         * Created once; Java callers reach it without going through Companion.
         */
        @JvmStatic
        val videoDetectionEngine = VideoDetectionEngine()
    }

}
