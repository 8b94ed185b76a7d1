/*
 * Loads one pass by the "id" navigation argument and carries out the detail screen's actions:
 * turning automatic updates on or off, and deleting. Each action runs in viewModelScope and pairs
 * the stored change with the matching PassWorkManager call.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanranix.cardkeeper.pkpass.model.PkPassModel
import com.lanranix.cardkeeper.pkpass.service.PkPassService
import com.lanranix.cardkeeper.util.PassWorkManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PkPassViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pkPassService: PkPassService,
    private val passWorkManager: PassWorkManager
) : ViewModel() {
    /**
     * Throws IllegalStateException at construction when the saved state has no id.
     */
    private val id: String = checkNotNull(savedStateHandle.get<String>("id")) { "No pass id" }

    /**
     * Collected eagerly from creation until the view model is cleared, starting from null before
     * the first load.
     */
    val pass: StateFlow<PkPassModel?> =
        pkPassService.getPass(id).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val autoUpdate: StateFlow<Boolean> =
        pkPassService.getAutoUpdate(id).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Stores the setting, then schedules the periodic update or cancels it.
     */
    fun setAutoUpdate(enabled: Boolean) {
        viewModelScope.launch {
            pkPassService.setAutoUpdate(id, enabled)
            // Runs only after the setting is stored; if storing throws, no work is scheduled or
            // cancelled.
            if (enabled) passWorkManager.schedule(id) else passWorkManager.cancel(id)
        }
    }

    /**
     * Deletes the pass and its update work; [onDeleted] runs once the pass is gone.
     */
    fun delete(onDeleted: () -> Unit = {}) {
        viewModelScope.launch {
            // If deletePass throws, onDeleted never runs. It also never runs if the scope is
            // cancelled first.
            passWorkManager.cancel(id)
            pkPassService.deletePass(id)
            onDeleted()
        }
    }
}
