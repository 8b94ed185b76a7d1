/*
 * Wraps BarcodeImage in a full-width card with its container in backgroundColor, and draws both
 * barcode and subtitle in color.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat

/**
 * The barcode on a card of backgroundColor, with the subtitle under it when there is one.
 */
@Composable
fun BarcodeSection(
    barcodeFormat: BarcodeFormat,
    data: String,
    color: Color = Color.Black,
    subtitle: String? = null,
    backgroundColor: Color = Color.White,
) {
    // Padding comes after fillMaxWidth, so the card spans the width less 16 dp on each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
    ) {
        BarcodeImage(
            barcodeFormat = barcodeFormat,
            data = data,
            color = color,
        )
        // A null subtitle adds nothing, while an empty one still adds a padded Text.
        subtitle?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                text = it,
                color = color,
            )
        }
    }
}
