/*
 * Lets the user pick a pass file through the system document picker and shows how the import is
 * going. The chosen Uri goes to ImportScreenViewModel.importPass, and the text under the button
 * follows that view model's state.
 */
package com.lanranix.cardkeeper.ui.open

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

private val passMimeTypes = arrayOf(
    "application/vnd.apple.pkpass",
    "application/octet-stream",
    "application/zip",
    "*/*"
)

@Composable
fun ImportScreen(contentPadding: PaddingValues, viewModel: ImportScreenViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The Uri is null when the picker closes without a choice, and then no import starts.
    val chooser = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.importPass(it) }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = { chooser.launch(passMimeTypes) }) {
            Text(text = "Choose .pkpass file")
        }
        // Idle draws nothing. An Imported description may be empty when the worker's output held
        // none.
        when (val current = state) {
            ImportState.Idle -> Unit
            ImportState.Running -> Text(text = "Importing…")
            is ImportState.Imported -> Text(text = "Imported ${current.description}")
            is ImportState.Error -> Text(
                text = "Import failed: ${current.message}",
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}
