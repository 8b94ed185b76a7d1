/*
 * Merges saved codes and passes into one list for the items view model.
 */
package com.lanranix.cardkeeper.data.repository

import com.lanranix.cardkeeper.barcode.service.ScannedCodeService
import com.lanranix.cardkeeper.pkpass.service.PkPassService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Unscoped, so each ItemsViewModel gets its own instance. combine emits only after both flows have
 * produced a value, then again whenever either one changes.
 */
class SavedItemRepository @Inject constructor(
    private val scannedCodeService: ScannedCodeService,
    private val pkPassService: PkPassService
) {
    /**
     * The saved codes (ScannedCodeEntity) followed by the passes (PkPassModel) whose description
     * matches [query]; a blank query lists every pass.
     */
    fun getItems(query: String): Flow<List<Any>> =
        combine(
            scannedCodeService.getScannedCodes(),
            pkPassService.listPasses(query)
        ) { codes, passes ->
            codes + passes
        }
}
