/*
 * Renders a link parsed from the given text as one clickable row with the Public icon. If
 * toParsedUri returns null nothing is drawn; otherwise the parsed result supplies both the row's
 * label and the target that a click passes to the URI handler from the composition.
 */
package com.lanranix.cardkeeper.ui.common

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanranix.cardkeeper.ui.common.icons.Public
import com.lanranix.cardkeeper.ui.theme.CardKeeperTheme
import com.lanranix.cardkeeper.util.extensions.toParsedUri

@Composable
fun UriView(text: String) {
    text.toParsedUri()?.let { parsedUri ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val uriHandler = LocalUriHandler.current
            // The row shows the title when present but always opens the uri itself, its scheme in
            // lower case: Android matches an intent's scheme case-sensitively (HTTP://... finds no browser).
            LinkableRow(
                modifier =
                    Modifier
                        .padding(top = 8.dp)
                        .clickable {
                            uriHandler.openUri(Uri.parse(parsedUri.uri).normalizeScheme().toString())
                        },
                imageVector = Public,
                text = parsedUri.title ?: parsedUri.uri,
            )
        }
    }
}

@Preview
@Composable
fun UriViewPreview() {
    CardKeeperTheme {
        UriView("https://site.example")
    }
}
