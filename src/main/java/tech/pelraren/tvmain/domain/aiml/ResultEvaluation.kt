package tech.pelraren.tvmain.domain.aiml

import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector

interface ResultEvaluation {
    /**
     * Scores one image's recognitions per class; when a class reaches the threshold the image is
     * handed on to be stored and synced.
     */
    suspend fun evaluateImageResult(
        filePath: String,
        fileSource: String,
        recognitions: List<Detector.Recognition?>
    )
}
