/*
 * Declares the four scanned-code queries. Reads are Flows that emit again whenever the table
 * changes, and an insert with an existing id replaces that row.
 */
package com.lanranix.cardkeeper.barcode.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ScannedCodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(scannedCode: ScannedCodeEntity)

    @Query("SELECT * FROM ScannedCodeEntity ORDER BY createdAt DESC")
    fun getAll(): Flow<List<ScannedCodeEntity>>

    @Query("SELECT * FROM ScannedCodeEntity WHERE id = ? LIMIT 1")
    fun getById(id: Int): Flow<ScannedCodeEntity?>

    /**
     * Returns the number of rows removed: 1 for an existing id, 0 otherwise.
     */
    @Query("DELETE FROM ScannedCodeEntity WHERE id = ?")
    suspend fun delete(id: Int): Int
}
