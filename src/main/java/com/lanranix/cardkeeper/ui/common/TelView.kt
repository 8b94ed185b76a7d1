/*
 * Renders a phone number parsed from the given text as one clickable row with a phone icon, and a
 * click passes a tel URI to the URI handler from the composition. If toTel returns null nothing is
 * drawn, and a result without a number leaves the column empty, so callers can pass any text
 * without checking it first.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanranix.cardkeeper.ui.theme.CardKeeperTheme
import com.lanranix.cardkeeper.util.extensions.toTel

@Composable
fun TelView(text: String) {
    text.toTel()?.let { tel ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            tel.number?.let { number ->
                val uriHandler = LocalUriHandler.current
                LinkableRow(
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .clickable {
                                uriHandler.openUri("tel://$number")
                            },
                    imageVector = Icons.Default.Phone,
                    text = number,
                )
            }
        }
    }
}

@Preview
@Composable
fun TelViewPreview() {
    CardKeeperTheme {
        TelView("TEL:5555550100")
    }
}
