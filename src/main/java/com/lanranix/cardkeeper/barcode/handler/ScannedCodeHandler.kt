/*
 * Implements ScannedCodeService as a thin pass-through to ScannedCodeDao, each call mapping to one
 * DAO method.
 */
package com.lanranix.cardkeeper.barcode.handler

import com.lanranix.cardkeeper.barcode.db.ScannedCodeDao
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.barcode.service.ScannedCodeService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Stores and reads scanned codes through the Room DAO.
 */
class ScannedCodeHandler @Inject constructor(
    private val scannedCodeDao: ScannedCodeDao
) : ScannedCodeService {
    override suspend fun addScannedCode(scannedCode: ScannedCodeEntity) {
        scannedCodeDao.insert(scannedCode)
    }

    /**
     * Newest first, emitting again after every change to the table.
     */
    override fun getScannedCodes(): Flow<List<ScannedCodeEntity>> = scannedCodeDao.getAll()

    override fun getScannedCode(id: Int): Flow<ScannedCodeEntity?> = scannedCodeDao.getById(id)

    override suspend fun deleteScannedCode(id: Int) {
        // The DAO's deleted-row count is discarded, so deleting an absent id completes quietly.
        scannedCodeDao.delete(id)
    }
}
