/*
 * Converts the pass's foreground hex color string into a Compose Color through parseHexColor.
 */
package com.lanranix.cardkeeper.util.extensions

import androidx.compose.ui.graphics.Color
import com.lanranix.cardkeeper.pkpass.model.PkPassModel
import com.lanranix.cardkeeper.pkpass.model.parseHexColor

fun PkPassModel.getForegroundColor() = Color(
    parseHexColor(this.foregroundColor)
)
