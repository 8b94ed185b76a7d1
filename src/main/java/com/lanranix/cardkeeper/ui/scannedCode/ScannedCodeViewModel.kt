/*
 * Backs the scanned-code screen with one code, chosen by the id in the SavedStateHandle.
 * scannedCode turns the service's flow for that id into a StateFlow that starts as null.
 * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
 * leaves, so a brief gap such as a configuration change does not restart it. delete removes the
 * row and then calls onDeleted.
 */
package com.lanranix.cardkeeper.ui.scannedCode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.barcode.service.ScannedCodeService
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * checkNotNull throws IllegalStateException while the view model is built if the handle holds no
 * Int under "id".
 */
class ScannedCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val scannedCodeService: ScannedCodeService
) : ViewModel() {
    /** The navigation puts the code's id under "id". */
    private val id: Int = checkNotNull(savedStateHandle.get<Int>("id")) { "No scanned code id" }

    /** Null until the code is loaded, and again once it is deleted. */
    val scannedCode: StateFlow<ScannedCodeEntity?> =
        scannedCodeService.getScannedCode(id)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Runs in viewModelScope, so leaving the screen in onDeleted cannot cancel the delete; it is
     * called only after the row is gone.
     */
    fun delete(onDeleted: () -> Unit = {}) {
        viewModelScope.launch {
            scannedCodeService.deleteScannedCode(id)
            onDeleted()
        }
    }
}
