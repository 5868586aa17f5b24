/*
 * Tracks image and video files produced by object detection, whether each one has been synced, and
 * the frame paths taken from each video. Rows enter through the insert methods with a sync flag
 * and are read back by flag value as Cursors of isSynced and filePath. Once a file is handled, its
 * flag is updated by file path, and the rows are then removed in bulk by flag value. Frame paths
 * are looked up by the video's filePath and cleared all together, regardless of sync state.
 */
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
 * Every insert here uses REPLACE, so an entity that clashes on its primary key overwrites the
 * stored row instead of failing.
 */
@Dao
interface ObjectDetectionDao {
    //ObjDetectionImageEntity

    //insert objDetectionImageData
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertObjectDetectionImageData(entity: ObjDetectionImageEntity): Long

    //get unSyncedObjDetectionImageData
    @Query("SELECT isSynced,filePath FROM ObjDetectionImageEntity WHERE isSynced = :isSynced")
    fun getUnSyncObjectDetectionImageData(isSynced: Boolean?): Cursor

    /**
     * Matches the exact filePath and returns the number of rows changed, zero for an unknown path.
     * Passing null stores NULL, and SQL "= NULL" never matches, so such rows are then skipped by
     * both the read and delete queries.
     */
    @Query("UPDATE ObjDetectionImageEntity SET isSynced = :isSynced WHERE filePath = :filePath")
    fun updateSyncStateObjectDetectionImageData(isSynced: Boolean?, filePath: String): Int

    //delete syncedObjDetectionImageData
    @Query("DELETE FROM ObjDetectionImageEntity WHERE isSynced = :isSynced")
    fun deleteSyncedObjectDetectionImageData(isSynced: Boolean): Int



    //ObjDetectionVideoEntity
    //insert objDetectionVideoData
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertObjectDetectionVideoData(frameData: ObjDetectionVideoEntity): Long

    //get unSyncedObjDetectionVideoData
    @Query("SELECT isSynced,filePath FROM ObjDetectionVideoEntity WHERE isSynced = :isSynced")
    fun getUnSyncObjectDetectionVideoData(isSynced: Boolean?): Cursor

    /**
     * Works the same as the image update: the match is on the exact filePath, the count of changed
     * rows is returned, and a null flag can no longer be matched by the read or delete queries.
     */
    @Query("UPDATE ObjDetectionVideoEntity SET isSynced = :isSynced WHERE filePath = :filePath")
    fun updateSyncStateObjectDetectionVideoData(isSynced: Boolean?, filePath: String): Int

    //delete syncedObjDetectionVideoData
    @Query("DELETE FROM ObjDetectionVideoEntity WHERE isSynced = :isSynced")
    fun deleteSyncedObjectDetectionVideoData(isSynced: Boolean): Int

    //ObjDetectionVideoFrameEntity
    //insert videoFramePaths data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoFramePaths(framePaths: ObjDetectionVideoFrameEntity): Long

    //get the frame paths of a video
    @Query("SELECT framePaths FROM ObjDetectionVideoFrameEntity WHERE filePath = :filePath")
    fun getUnSyncedVideoFramePaths(filePath: String): Cursor

    //delete all video frame paths
    @Query("DELETE FROM ObjDetectionVideoFrameEntity")
    fun deleteVideoFramePaths(): Int

}
