/*
 * Fixed, ordered destination lists that the drawer shows as two sections, main then secondary.
 */
package com.lanranix.cardkeeper.ui.base

object Content {
    val mainSectionItems =
        listOf(
            Destination.Items,
            Destination.Scan,
            Destination.Create,
            Destination.Import,
        )

    val secondaryItems = listOf(Destination.About)
}
