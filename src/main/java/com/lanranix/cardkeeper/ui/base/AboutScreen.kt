/*
 * Shows the app name and the version name from BuildInfo, inset first by the scaffold's content
 * padding and then by a further 16 dp.
 */
package com.lanranix.cardkeeper.ui.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanranix.cardkeeper.common.BuildInfo
import com.lanranix.cardkeeper.ui.theme.typography

@Composable
fun AboutScreen(contentPadding: PaddingValues, buildInfo: BuildInfo) {
    Column(modifier = Modifier.padding(contentPadding).padding(16.dp)) {
        Text("CardKeeper", style = typography.headlineMedium)
        Text("Version ${buildInfo.versionName}")
    }
}
