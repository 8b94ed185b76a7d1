/*
 * Lays out an icon and a text in one vertically centered row with 8 dp between them. The icon has
 * no content description, so accessibility services read only the text.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * An icon followed by its text; the caller's modifier makes the row clickable.
 */
@Composable
fun LinkableRow(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    text: String,
) {
    // The caller's modifier goes on the row, so a click or padding covers icon and text together.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier.padding(end = 8.dp),
            imageVector = imageVector,
            contentDescription = null,
        )
        Text(text = text)
    }
}
