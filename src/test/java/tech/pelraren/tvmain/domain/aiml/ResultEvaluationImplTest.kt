package tech.pelraren.tvmain.domain.aiml

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.pelraren.tvmain.domain.aiml.recognitioneng.Detector.Recognition
import tech.pelraren.tvmain.domain.repository.ObjDetectionProcessing

@RunWith(RobolectricTestRunner::class)
class ResultEvaluationImplTest {
    /**
     * Each sync call's arguments are stored in parameter order, so the destructuring below reads
     * them back by position.
     */
    private val synced = mutableListOf<List<Any>>()

    private val processing = object : ObjDetectionProcessing {
        override suspend fun imageObjectDetectionDataSync(
            dateTime: Long, filePath: String, fileSource: String, jsonObject: JSONObject, jsonObjectMedia: JSONObject
        ) {
            synced += listOf(dateTime, filePath, fileSource, jsonObject, jsonObjectMedia)
        }

        // Every other method throws, so an image evaluation that reaches any sync but the image
        // one fails the test.
        override suspend fun videoObjectDetectionDataSync(
            dateTime: Long, listOfFrames: Set<String>, jsonObject: JSONObject, videoName: String,
            videoFulPath: String, fileSource: String
        ) = throw AssertionError()

        override suspend fun checkAndSyncVideoUnSyncedData() = throw AssertionError()
        override suspend fun checkAndSyncImageUnSyncedData() = throw AssertionError()
        override suspend fun startGalleryJobService() = throw AssertionError()
        override suspend fun stopGalleryJobService() = throw AssertionError()
    }

    @Test
    fun imageIsHandedOnOnlyWhenAClassReachesTheThreshold() = runBlocking {
        val evaluation = ResultEvaluationImpl(processing)
        // 69.9 stays just under the threshold that 72 and 75 reach below, and a null entry is
        // skipped without a failure, so nothing is synced.
        evaluation.evaluateImageResult("/a.jpg", "OTHER", listOf(Recognition("0", "weapon", 69.9f), null))
        assertTrue(synced.isEmpty())

        evaluation.evaluateImageResult(
            "/DCIM/b.jpg", "CAPTURED",
            listOf(
                Recognition("0", "kissing", 72f),
                Recognition("1", "weapon", 80f),
                Recognition("2", "weapon", 75f)
            )
        )
        // single() also fails if the first call synced anything or the second synced twice.
        val (dateTime, path, source, scores, media) = synced.single()
        assertEquals(listOf("/DCIM/b.jpg", "CAPTURED"), listOf(path, source))
        scores as JSONObject
        // Each class keeps its best score; weapon outranks kissing.
        assertEquals(80.0, scores.getDouble("weapon"), 0.001)
        assertEquals(72.0, scores.getDouble("kissing"), 0.001)
        // A class with no recognition is still present, with 0.0.
        assertEquals(0.0, scores.getDouble("pornography"), 0.001)
        assertEquals("weapon", scores.getString("classificationPriority"))
        media as JSONObject
        assertEquals("/DCIM/b.jpg", media.getString("filePath"))
        assertEquals("image", media.getString("fileType"))
        assertEquals(dateTime, media.getLong("dateTime"))
    }
}
