/*
 * Shows the saved codes and passes as one searchable list. Each keystroke in the search field goes
 * to ItemsViewModel.setQuery, and the list redraws from ItemsViewModel.items, which follows the
 * query. A row is chosen by the item's runtime type, and a tap passes the item's id to the
 * caller's callback: an Int for a scanned code and a String for a pass.
 */
package com.lanranix.cardkeeper.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.pkpass.model.PkPassModel

@Composable
fun ItemsScreen(
    contentPadding: PaddingValues,
    viewModel: ItemsViewModel,
    onOpenCode: (Int) -> Unit,
    onOpenPass: (String) -> Unit
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and the last value is
    // kept in between.
    val query by viewModel.query.collectAsStateWithLifecycle()
    val savedItems by viewModel.items.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        // The field shows the view model's query, so typed text goes through setQuery and the
        // StateFlow before it appears.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            value = query,
            onValueChange = viewModel::setQuery,
            label = { Text(text = "Search") },
            singleLine = true
        )
        // The placeholder also shows before the repository's first emission and when a query
        // matches nothing.
        if (savedItems.isEmpty()) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = "No saved items"
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The list holds Any, so each item is matched by type, and only ScannedCodeEntity
                // and PkPassModel produce a row.
                items(savedItems) { item ->
                    when (item) {
                        is ScannedCodeEntity -> ScannedCodeRow(
                            scannedCode = item,
                            onClick = { onOpenCode(item.id) }
                        )

                        is PkPassModel -> PassRow(
                            pass = item,
                            onClick = { onOpenPass(item.id) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One card per scanned code: the title, then a preview of the code text styled by its parsed type,
 * with the whole card as the click target.
 */
@Composable
private fun ScannedCodeRow(scannedCode: ScannedCodeEntity, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        Text(
            modifier = Modifier.padding(8.dp),
            text = scannedCode.title,
            style = MaterialTheme.typography.titleMedium
        )
        ScannedCodeTextPreview(
            text = scannedCode.code,
            parsedResultType = scannedCode.codeType
        )
    }
}

@Composable
private fun PassRow(pass: PkPassModel, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    ) {
        // Bottom padding is left out so the organisation line's own 8dp padding is the only gap
        // between the two texts.
        Text(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
            text = pass.description,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            modifier = Modifier.padding(8.dp),
            text = pass.organizationName,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
