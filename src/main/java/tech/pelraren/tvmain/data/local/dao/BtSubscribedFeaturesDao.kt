package tech.pelraren.tvmain.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import tech.pelraren.tvmain.data.local.entity.BtFeatureStatusEntity

@Dao
interface BtSubscribedFeaturesDao {
    @Upsert
    fun insertOrUpdatePelrarenFeatures(btFeatureStatusEntity: List<BtFeatureStatusEntity>)

    @Query("SELECT * FROM BtFeatureStatusEntity")
    fun getBtFeaturesStatus(): List<BtFeatureStatusEntity>

    @Query("DELETE FROM BtFeatureStatusEntity")
    suspend fun deleteAllBeFeatureStatusFromDB()
}
