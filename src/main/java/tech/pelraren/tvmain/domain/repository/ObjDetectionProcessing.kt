/*
 * Declares suspend operations that sync object-detection results for videos and images, retry
 * results not yet synced, and start or stop a gallery job service.
 */
package tech.pelraren.tvmain.domain.repository

import org.json.JSONObject

interface ObjDetectionProcessing {
    /**
     * listOfFrames defaults to an empty set, so callers may omit it.
     */
    suspend fun videoObjectDetectionDataSync(
        dateTime: Long,
        listOfFrames: Set<String> = setOf(),
        jsonObject: JSONObject,
        videoName: String,
        videoFulPath: String,
        fileSource: String
    )

    suspend fun imageObjectDetectionDataSync(
        dateTime: Long,
        filePath: String,
        fileSource: String,
        jsonObject: JSONObject,
        jsonObjectMedia: JSONObject
    )

    /**
     * Video and image retries are separate calls.
     */
    suspend fun checkAndSyncVideoUnSyncedData()

    suspend fun checkAndSyncImageUnSyncedData()

    suspend fun startGalleryJobService()

    suspend fun stopGalleryJobService()

}
