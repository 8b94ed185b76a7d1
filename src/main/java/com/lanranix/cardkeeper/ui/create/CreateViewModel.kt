/*
 * Validates a title and code text, then stores them as a new TEXT-typed scanned code and publishes
 * the outcome through one state flow. Validation sets the result at once. The store call runs
 * later in a coroutine on viewModelScope.
 */
package com.lanranix.cardkeeper.ui.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.barcode.service.ScannedCodeService
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CreateViewModel @Inject constructor(
    private val scannedCodeService: ScannedCodeService
) : ViewModel() {
    /**
     * Stays null until the first save call. Invalid input sets it synchronously; a valid save sets
     * it once the coroutine finishes.
     */
    val saveResult: MutableStateFlow<SaveResult?> = MutableStateFlow(null)

    fun save(title: String, text: String, format: BarcodeFormat) {
        // Title is checked first, so if both are blank only InvalidTitle is reported.
        // Whitespace-only strings count as blank.
        if (title.isBlank()) {
            saveResult.value = InvalidTitle
        } else if (text.isBlank()) {
            saveResult.value = InvalidText
        } else {
            val scannedCode = ScannedCodeEntity(
                id = Random.nextInt(),
                barcodeFormat = format,
                code = text,
                createdAt = System.currentTimeMillis(),
                title = title,
                codeType = ParsedResultType.TEXT
            )

            // Any exception from addScannedCode becomes a Failure rather than escaping the
            // coroutine.
            viewModelScope.launch {
                try {
                    scannedCodeService.addScannedCode(scannedCode)
                    saveResult.value = SaveSuccess
                } catch (e: Exception) {
                    saveResult.value = Failure(e)
                }
            }
        }
    }
}
