/*
 * Shows a one-line summary of scanned barcode text in a full-width column, with an icon and label
 * chosen from the ZXing parsed result type or, failing that, from an extended type match.
 * ScannedCodeTextPreview picks the case, and each recognized type goes to IconRow, which places an
 * icon beside a selectable single-line label. Unrecognized text falls back to a centered,
 * selectable line of the raw text. The two preview functions wrap empty theme blocks.
 */
package com.lanranix.cardkeeper.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lanranix.cardkeeper.barcode.model.DriverLicenseType
import com.lanranix.cardkeeper.barcode.model.ExtendedTypesHelper
import com.lanranix.cardkeeper.ui.common.icons.DirectionsCar
import com.lanranix.cardkeeper.ui.common.icons.NetworkWifi
import com.lanranix.cardkeeper.ui.common.icons.Public
import com.lanranix.cardkeeper.ui.theme.CardKeeperTheme
import com.lanranix.cardkeeper.util.extensions.toAddressBook
import com.lanranix.cardkeeper.util.extensions.toEmail
import com.lanranix.cardkeeper.util.extensions.toParsedUri
import com.lanranix.cardkeeper.util.extensions.toTel
import com.lanranix.cardkeeper.util.extensions.toWifi
import com.google.zxing.client.result.ParsedResultType

@Composable
fun ScannedCodeTextPreview(
    modifier: Modifier = Modifier,
    text: String,
    parsedResultType: ParsedResultType
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The match runs on every composition, but it only decides the outcome when the parsed
        // type matches none of the five ZXing branches below, because those branches are checked
        // first.
        val extendedType = ExtendedTypesHelper.matchType(text)
        when {
            parsedResultType == ParsedResultType.ADDRESSBOOK -> {
                // If parsing fails, the early return leaves the Column empty, so the plain text
                // fallback is not shown either. The same holds for each parse below. A contact
                // with no names shows an empty label.
                val result = text.toAddressBook() ?: return
                IconRow(
                    icon = Icons.Default.Person,
                    text = result.names?.firstOrNull() ?: ""
                )
            }

            parsedResultType == ParsedResultType.WIFI -> {
                // The SSID is shown as the label.
                val result = text.toWifi() ?: return
                IconRow(
                    icon = NetworkWifi,
                    text = result.ssid
                )
            }

            parsedResultType == ParsedResultType.TEL -> {
                // The phone number is shown as the label.
                val result = text.toTel() ?: return
                IconRow(
                    icon = Icons.Default.Phone,
                    text = result.number
                )
            }

            parsedResultType == ParsedResultType.EMAIL_ADDRESS -> {
                val result = text.toEmail() ?: return
                IconRow(
                    icon = Icons.Default.Email,
                    text = result.subject ?: result.tos?.firstOrNull() ?: ""
                )
            }

            parsedResultType == ParsedResultType.URI -> {
                val result = text.toParsedUri() ?: return
                // A title, when present, is shown instead of the raw URI.
                IconRow(
                    icon = Public,
                    text = result.title ?: result.uri
                )
            }

            // The `is` check smart-casts extendedType, so fullName can be read without a cast.
            extendedType is DriverLicenseType -> {
                IconRow(
                    icon = DirectionsCar,
                    text = extendedType.fullName
                )
            }

            else -> {
                // Plain text fallback, selectable for copying
                SelectionContainer {
                    // The label is centered across the full width, and anything longer than one
                    // line is cut off with an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 4.dp, bottom = 8.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        text = text,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * Declaring this on ColumnScope gives access to align(), so the row centers itself in the caller's
 * Column. It can only be called from inside a Column.
 */
@Composable
private fun ColumnScope.IconRow(
    icon: ImageVector,
    text: String
) {
    Row(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(start = 4.dp, end = 4.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is vertically centered against the text and kept 8dp apart from it.
        Icon(
            modifier = Modifier
                .padding(end = 8.dp)
                .align(Alignment.CenterVertically),
            imageVector = icon,
            contentDescription = "Contact"
        )
        // Wrapping the label lets the user select and copy it, as the fallback text allows.
        SelectionContainer {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The theme block has no content, so this preview draws nothing.
 */
@Composable
@Preview
fun ScannedPreviewTextPreview() {
    CardKeeperTheme {
    }
}

/**
 * Like the preview above, this has an empty theme body and renders nothing.
 */
@Composable
@Preview
fun ScannedCodeContextPreview() {

    CardKeeperTheme {
    }
}
