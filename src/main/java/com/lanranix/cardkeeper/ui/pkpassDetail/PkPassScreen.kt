/*
 * Shows one stored pass with an auto-update switch and a delete button, all fed by
 * PkPassViewModel's pass and autoUpdate flows. The pass body comes from PassDetail. The outer
 * column is painted with the same background, so the controls below it sit on the pass colour.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanranix.cardkeeper.pkpass.model.canBeUpdated
import com.lanranix.cardkeeper.util.extensions.getForegroundColor

@Composable
fun PkPassScreen(contentPadding: PaddingValues, viewModel: PkPassViewModel, onDeleted: () -> Unit) {
    val pass by viewModel.pass.collectAsStateWithLifecycle()
    val autoUpdate by viewModel.autoUpdate.collectAsStateWithLifecycle()
    // Nothing is drawn until the pass flow yields a pass, which includes its initial null.
    val current = pass ?: return
    // When the pass can't be updated, both the row and the switch are disabled, so the setting
    // can't change.
    val updatable = canBeUpdated(current)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(passBackground(current))
            .padding(contentPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        // Padding is empty because the outer column has already applied contentPadding.
        PassDetail(contentPadding = PaddingValues(), pkPassModel = current)
        // The whole row is the toggle target, with the switch role. The Switch gets a null
        // onCheckedChange, so the row alone handles a tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(
                    value = autoUpdate,
                    enabled = updatable,
                    role = Role.Switch,
                    onValueChange = { viewModel.setAutoUpdate(it) },
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Drawn in the pass foreground colour, the same one PassDetail uses on this
            // background.
            Text(
                text = "Auto-update",
                color = current.getForegroundColor(),
                modifier = Modifier.weight(1f),
            )
            Switch(checked = autoUpdate, onCheckedChange = null, enabled = updatable)
        }
        // The view model calls onDeleted only after the pass has been deleted.
        Button(
            onClick = { viewModel.delete(onDeleted) },
            modifier = Modifier.padding(16.dp),
        ) {
            Text(text = "Delete")
        }
    }
}
