package tech.pelraren.tvmain.data.local.dao

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import tech.pelraren.tvmain.data.local.entity.ObjDetectionImageEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoEntity
import tech.pelraren.tvmain.data.local.entity.ObjDetectionVideoFrameEntity

/**
 * Images and videos each follow the same cycle: insert, read unsynced, mark synced, delete synced.
 * Returned cursors must be closed by the caller.
 */
@Dao
interface ObjectDetectionDao {
    //ObjDetectionImageEntity

    //insert objDetectionImageData
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertObjectDetectionImageData(entity: ObjDetectionImageEntity): Long

    //get unSyncedObjDetectionImageData
    @Query("SELECT isSynced,filePathOfImage FROM obj_detection_image WHERE isSynced = :isSynced")
    fun getUnSyncObjectDetectionImageData(isSynced: Boolean?): Cursor

    /**
     * Every row with this path is changed. Passing null stores NULL, and such rows are never
     * matched by "isSynced = :isSynced", since NULL never equals anything in SQL.
     */
    @Query("UPDATE obj_detection_image SET isSynced = :isSynced WHERE filePathOfImage = :filePath")
    fun updateSyncStateObjectDetectionImageData(isSynced: Boolean?, filePath: String): Int

    //delete syncedObjDetectionImageData
    @Query("DELETE FROM obj_detection_image WHERE isSynced = :isSynced")
    fun deleteSyncedObjectDetectionImageData(isSynced: Boolean): Int



    //ObjDetectionVideoEntity
    //insert objDetectionVideoData
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertObjectDetectionVideoData(frameData: ObjDetectionVideoEntity): Long

    //get unSyncedObjDetectionVideoData
    @Query("SELECT isSynced,filePathOfVideo FROM obj_detection_video WHERE isSynced = :isSynced")
    fun getUnSyncObjectDetectionVideoData(isSynced: Boolean?): Cursor

    /**
     * The same rule applies to videos. Their frame rows are left in place and are removed only by
     * deleteVideoFramePaths, which clears all of them.
     */
    @Query("UPDATE obj_detection_video SET isSynced = :isSynced WHERE filePathOfVideo = :filePath")
    fun updateSyncStateObjectDetectionVideoData(isSynced: Boolean?, filePath: String): Int

    //delete syncedObjDetectionVideoData
    @Query("DELETE FROM obj_detection_video WHERE isSynced = :isSynced")
    fun deleteSyncedObjectDetectionVideoData(isSynced: Boolean): Int

    //ObjDetectionVideoFrameEntity
    //insert videoFramePaths data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoFramePaths(framePaths: ObjDetectionVideoFrameEntity): Long

    //get the frame paths of a video
    @Query("SELECT framePath FROM obj_detection_video_frame WHERE parentVideoFilePath = :filePath")
    fun getUnSyncedVideoFramePaths(filePath: String): Cursor

    //delete all video frame paths
    @Query("DELETE FROM obj_detection_video_frame")
    fun deleteVideoFramePaths(): Int

}
