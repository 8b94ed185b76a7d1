/*
 * Starts a pass import through ImportWorkManager and turns the WorkManager progress of that job
 * into an ImportState for the screen. Each importPass call enqueues work, then watches that work's
 * WorkInfo flow until the next call or until the view model is cleared.
 */
package com.lanranix.cardkeeper.ui.open

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.lanranix.cardkeeper.util.ImportWorkManager
import com.lanranix.cardkeeper.util.ImportWorker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Where the last import stands.
 */
sealed interface ImportState {
    data object Idle : ImportState
    data object Running : ImportState
    /**
     * description is empty when the worker's output has no KEY_DESCRIPTION.
     */
    data class Imported(val description: String) : ImportState
    data class Error(val message: String) : ImportState
}

class ImportScreenViewModel @Inject constructor(
    private val importWorkManager: ImportWorkManager
) : ViewModel() {
    private val _state = MutableStateFlow<ImportState>(ImportState.Idle)
    val state: StateFlow<ImportState> = _state.asStateFlow()

    /**
     * The coroutine watching the latest import; each importPass call replaces it.
     */
    private var watch: Job? = null

    fun importPass(uri: Uri) {
        val id = importWorkManager.importPass(uri)
        _state.value = ImportState.Running
        // Cancelling the earlier watcher keeps an older import's later states from overwriting the
        // new one's; the older work itself is not cancelled here.
        watch?.cancel()
        watch = viewModelScope.launch {
            // Null WorkInfo values are skipped, and ENQUEUED, BLOCKED and RUNNING all map to
            // Running, so only a finished state changes the text.
            importWorkManager.getWorkInfo(id).filterNotNull().collect { info ->
                _state.value = when (info.state) {
                    WorkInfo.State.SUCCEEDED ->
                        ImportState.Imported(info.outputData.getString(ImportWorker.KEY_DESCRIPTION) ?: "")
                    WorkInfo.State.FAILED ->
                        ImportState.Error(info.outputData.getString(ImportWorker.KEY_ERROR) ?: "Unknown error")
                    WorkInfo.State.CANCELLED -> ImportState.Error("Import cancelled")
                    else -> ImportState.Running
                }
            }
        }
    }
}
