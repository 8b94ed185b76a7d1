/*
 * Shows a Wi-Fi code as its network name with the Wi-Fi icon, then bold-labelled rows for the
 * password and the security type when present. Parsing is left to toWifi; WifiView only lays out
 * what it returns, using LabeledValue for the two optional rows.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanranix.cardkeeper.ui.common.icons.NetworkWifi
import com.lanranix.cardkeeper.util.extensions.toWifi

@Composable
fun WifiView(text: String) {
    // Text that is not a Wi-Fi code draws nothing.
    text.toWifi()?.let { wifi ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            LinkableRow(
                modifier = Modifier.padding(top = 8.dp),
                imageVector = NetworkWifi,
                text = wifi.ssid,
            )
            // Open networks have no password row.
            wifi.password?.takeIf { it.isNotEmpty() }?.let {
                LabeledValue(label = "Password", value = it)
            }
            // A null security type skips its row, while an empty one is still shown.
            wifi.networkEncryption?.let {
                LabeledValue(label = "Security", value = it)
            }
        }
    }
}

@Composable
private fun LabeledValue(label: String, value: String) {
    // Label and value sit side by side, 8 dp apart, with 8 dp above each row.
    Row(modifier = Modifier.padding(top = 8.dp)) {
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = label,
            fontWeight = FontWeight.Bold,
        )
        Text(text = value)
    }
}
