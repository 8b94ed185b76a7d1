/*
 * Wraps content in MaterialTheme with the default Material 3 typography and the default light or
 * dark color scheme, overriding only the primary color.
 */
package com.lanranix.cardkeeper.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val Purple40 = Color(0xFF6650A4)

val typography = Typography()

@Composable
fun CardKeeperTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The lighter Purple80 is the primary in dark mode and the darker Purple40 in light mode;
    // darkTheme follows the system setting unless a caller passes it.
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme(primary = Purple80) else lightColorScheme(primary = Purple40),
        typography = typography,
        content = content,
    )
}
