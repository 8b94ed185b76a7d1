/*
 * Contract for saving, observing and deleting scanned codes: reads return Flows, and writes
 * suspend.
 */
package com.lanranix.cardkeeper.barcode.service

import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import kotlinx.coroutines.flow.Flow

interface ScannedCodeService {
    suspend fun addScannedCode(scannedCode: ScannedCodeEntity)

    fun getScannedCodes(): Flow<List<ScannedCodeEntity>>

    fun getScannedCode(id: Int): Flow<ScannedCodeEntity?>

    suspend fun deleteScannedCode(id: Int)
}
