/*
 * Builds the app's extra vector icons through icon, which sets a 24 dp size, a 24 by 24 viewport
 * and a single black-filled path. Icon tints them like material icons.
 */
package com.lanranix.cardkeeper.ui.common.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

// Icons outside material-icons-core, each drawn as one plain shape on a 24x24 viewport.

private fun icon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black), pathBuilder = shape).build()

/** A filled circle, standing for the web. */
val Public: ImageVector = icon("Public") {
    moveTo(2f, 12f)
    // Two half circles of radius 10, from x 2 to x 22 and back along y 12, give a full circle
    // centred at 12, 12.
    arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 22f, y1 = 12f)
    arcTo(10f, 10f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 2f, y1 = 12f)
    close()
}

/** A fan opening upwards from its bottom point, standing for a Wi-Fi network. */
val NetworkWifi: ImageVector = icon("NetworkWifi") {
    moveTo(12f, 21f)
    lineTo(1f, 9f)
    // The chord from 1, 9 to 23, 9 is 22 wide, less than the 32.6 diameter, so radius 16.3 gives a
    // shallow edge over the two lines that meet at 12, 21.
    arcTo(16.3f, 16.3f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 23f, y1 = 9f)
    close()
}

/** A rounded rectangle, standing for a car. */
val DirectionsCar: ImageVector = icon("DirectionsCar") {
    // A rectangle from 3, 7 to 21, 19, that is 18 by 12, whose four corners are quarter arcs of
    // radius 2.
    moveTo(5f, 7f)
    horizontalLineTo(19f)
    arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 21f, y1 = 9f)
    verticalLineTo(17f)
    arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 19f, y1 = 19f)
    horizontalLineTo(5f)
    arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 3f, y1 = 17f)
    verticalLineTo(9f)
    arcTo(2f, 2f, 0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 5f, y1 = 7f)
    close()
}
