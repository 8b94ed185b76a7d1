/*
 * Shows one stored scanned code and lets the user delete it. ScannedCodeDetail lays out the title,
 * the barcode drawn from the stored format and text, and a view picked by the ZXing parsed type
 * saved with the code. ScannedCodeScreen collects the view model's nullable StateFlow and shows
 * the detail only once a code is present. A Delete button stays below the scrolling part. A tap
 * disables the button and hands onDeleted to the view model, which calls it after the row is
 * removed.
 */
package com.lanranix.cardkeeper.ui.scannedCode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.zxing.client.result.ParsedResultType
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.ui.common.BarcodeSection
import com.lanranix.cardkeeper.ui.common.TelView
import com.lanranix.cardkeeper.ui.common.UriView
import com.lanranix.cardkeeper.ui.common.WifiView
import com.lanranix.cardkeeper.ui.items.ScannedCodeTextPreview

/**
 * The title, the barcode and the typed view of the code's text.
 */
@Composable
fun ScannedCodeDetail(
    scannedCode: ScannedCodeEntity,
    contentPadding: PaddingValues,
) {
    // contentPadding comes before verticalScroll, so it stays outside the scrolled area, while the
    // 16.dp padding after it moves with the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = scannedCode.title,
            style = MaterialTheme.typography.headlineSmall,
        )
        BarcodeSection(
            barcodeFormat = scannedCode.barcodeFormat,
            data = scannedCode.code,
        )
        // Only TEL, URI and WIFI have views of their own; every other type goes to the text
        // preview, which is passed the type as well.
        when (scannedCode.codeType) {
            ParsedResultType.TEL -> TelView(scannedCode.code)
            ParsedResultType.URI -> UriView(scannedCode.code)
            ParsedResultType.WIFI -> WifiView(scannedCode.code)
            // Contacts, e-mails, driver licences and plain text.
            else -> ScannedCodeTextPreview(
                text = scannedCode.code,
                parsedResultType = scannedCode.codeType,
            )
        }
    }
}

@Composable
fun ScannedCodeScreen(
    contentPadding: PaddingValues,
    viewModel: ScannedCodeViewModel,
    onDeleted: () -> Unit,
) {
    val scannedCode by viewModel.scannedCode.collectAsState()
    // One delete per screen: a second tap while it runs would leave the screen twice.
    var deleting by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the detail all the height the Button does not take, so the Button stays
        // at the bottom however long the content is.
        Box(modifier = Modifier.weight(1f)) {
            // The code is null before the flow has emitted a code and again after it is deleted,
            // and then the box stays empty.
            scannedCode?.let {
                // The outer Column already applied contentPadding, so PaddingValues() keeps it
                // from being applied twice.
                ScannedCodeDetail(
                    scannedCode = it,
                    contentPadding = PaddingValues(),
                )
            }
        }
        // Nothing here sets deleting back to false, so the button stays disabled until the screen
        // is left.
        Button(
            modifier = Modifier.padding(16.dp),
            enabled = !deleting,
            onClick = {
                deleting = true
                viewModel.delete(onDeleted)
            },
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
        ) {
            Text("Delete")
        }
    }
}
