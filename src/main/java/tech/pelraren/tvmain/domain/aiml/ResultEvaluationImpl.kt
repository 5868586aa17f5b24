package tech.pelraren.tvmain.domain.aiml

import javax.inject.Inject
import kotlin.math.max
import org.json.JSONObject
import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing
import tech.pelraren.tvmain.util.BtLog
import tech.pelraren.tvmain.util.MLConstants

class ResultEvaluationImpl @Inject constructor(
    private val objDetectionProcessing: ObjDetectionProcessing
) : ResultEvaluation {

    companion object {
        private const val TAG = "ResultEvaluation"

        /** The order of importance when several classes are found in one image. */
        private val classPriority = listOf(
            MLConstants.BT_CLASS_PORNOGRAPHY,
            MLConstants.BT_CLASS_WEAPON,
            MLConstants.BT_CLASS_KISSING,
            MLConstants.BT_CLASS_SCANTILYCLADMAN,
            MLConstants.BT_CLASS_SCANTILYCLADWOMAN
        )
    }

    /**
     * Each class keeps its highest score (in percent) among the recognitions. The scores and the
     * most important class found go in the first JSON object, the file's details in the second.
     */
    override suspend fun evaluateImageResult(
        filePath: String,
        fileSource: String,
        recognitions: List<Detector.Recognition?>
    ) {
        val classifications = BTClassifications().apply {
            this.filePath = filePath
            this.fileSource = fileSource
        }
        recognitions.filterNotNull().forEach { recognition ->
            val score = recognition.confidence ?: return@forEach
            classifications.apply {
                when (recognition.title) {
                    MLConstants.BT_CLASS_WEAPON -> weapon = max(weapon, score)
                    MLConstants.BT_CLASS_KISSING -> kissing = max(kissing, score)
                    MLConstants.BT_CLASS_PORNOGRAPHY -> pornography = max(pornography, score)
                    MLConstants.BT_CLASS_FIREARM_SUICIDE -> firearmsuicide = max(firearmsuicide, score)
                    MLConstants.BT_CLASS_SCANTILYCLADMAN -> scantilycladmen = max(scantilycladmen, score)
                    MLConstants.BT_CLASS_SCANTILYCLADWOMAN -> scantilycladwomen = max(scantilycladwomen, score)
                    MLConstants.BT_CLASS_SUICIDE_BY_WEAPON -> suicidebyweapon = max(suicidebyweapon, score)
                    MLConstants.BT_CLASS_CHILD_KISS -> childkiss = max(childkiss, score)
                }
            }
        }
        val classesFound = classifications.btClassesAboveThreshold
        BtLog.d(TAG, "evaluateImageResult: $filePath => $classesFound")
        if (classesFound.isEmpty()) return

        val dateTime = System.currentTimeMillis()
        val scores = JSONObject().apply {
            put(MLConstants.CHILD_KISS, classifications.childkiss)
            put(MLConstants.WEAPON, classifications.weapon)
            put(MLConstants.SUICIDE_BY_WEAPON, classifications.suicidebyweapon)
            put(MLConstants.FIRE_ARM_SUICIDE, classifications.firearmsuicide)
            put(MLConstants.KISSING, classifications.kissing)
            put(MLConstants.PORNOGRAPHY, classifications.pornography)
            put(MLConstants.SCANITILY_MEN, classifications.scantilycladmen)
            put(MLConstants.SCANITILY_WOMEN, classifications.scantilycladwomen)
            put(
                MLConstants.CLASSIFICATION_PRIORITY,
                classPriority.firstOrNull { it in classesFound } ?: classesFound.first()
            )
        }
        val media = JSONObject().apply {
            put(MLConstants.FILE_PATH, filePath)
            put(MLConstants.FILE_SOURCE, fileSource)
            put(MLConstants.FILE_TYPE, MLConstants.BT_MEDIA_CONTENT_URI_IMAGE)
            put(MLConstants.ML_DATE_TIME, dateTime)
        }
        objDetectionProcessing.imageObjectDetectionDataSync(dateTime, filePath, fileSource, scores, media)
    }
}
