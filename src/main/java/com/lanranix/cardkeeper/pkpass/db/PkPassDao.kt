/*
 * Room implements these reads and writes on the pass and update-settings tables; writes suspend,
 * while reads return Flows that emit again whenever their table changes.
 */
package com.lanranix.cardkeeper.pkpass.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanranix.cardkeeper.pkpass.entity.PassUpdateEntity
import com.lanranix.cardkeeper.pkpass.entity.PkPassEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PkPassDao {
    /**
     * REPLACE deletes any row with the same id, inserts this one and returns its rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPass(pass: PkPassEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setAutoUpdateSettings(settings: PassUpdateEntity)

    @Update
    suspend fun updatePass(pass: PkPassEntity)

    @Query("DELETE FROM PkPassEntity WHERE id = ?")
    suspend fun delete(id: String): Int

    /**
     * Emits an empty list when no pass has the id, and a one-element list otherwise.
     */
    @Query("SELECT * FROM PkPassEntity WHERE id = ? LIMIT 1")
    fun getPass(id: String): Flow<List<PkPassEntity>>

    @Query("SELECT * FROM PkPassEntity")
    fun listPkPasses(): Flow<List<PkPassEntity>>

    /**
     * Matches on a substring of description; an empty query matches every row.
     */
    @Query("SELECT * FROM PkPassEntity WHERE description LIKE '%' || ? || '%'")
    fun listPkPasses(query: String): Flow<List<PkPassEntity>>

    @Query("SELECT * FRom PassUpdateEntity WHERE passId = ? LIMIT 1")
    fun getUpdateSettingsForPass(passId: String): Flow<List<PassUpdateEntity>>
}
