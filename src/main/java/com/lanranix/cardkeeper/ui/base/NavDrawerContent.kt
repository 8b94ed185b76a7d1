/*
 * Builds the app's modal navigation drawer: a title, then one row per destination from each list
 * in Content, with a divider before each list. Each row is highlighted when it equals the selected
 * destination and reports taps through the topLevelNav callback. The caller owns both the
 * selection state and the navigation.
 */
package com.lanranix.cardkeeper.ui.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanranix.cardkeeper.ui.theme.CardKeeperTheme
import com.lanranix.cardkeeper.ui.theme.typography

@Composable
fun NavDrawerContent(
    selectedItem: Destination,
    topLevelNav: (Destination) -> Unit,
) {
    ModalDrawerSheet {
        Text(
            "CardKeeper",
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 36.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                ),
            style = typography.headlineLarge,
        )
        HorizontalDivider()
        // Rows follow the list order in Content, so reordering that list reorders the drawer.
        Content.mainSectionItems.forEach {
            NavDrawerRow(selectedItem, it, topLevelNav)
        }

        HorizontalDivider()
        Content.secondaryItems.forEach {
            NavDrawerRow(selectedItem, it, topLevelNav)
        }
    }
}

@Composable
fun NavDrawerRow(
    selectedItem: Destination,
    destination: Destination,
    topLevelNav: (Destination) -> Unit,
) {
    // The row is highlighted only when destination equals selectedItem. A click just forwards the
    // destination and does not change the selection itself.
    NavigationDrawerItem(
        label = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The !! means any destination added to these lists must have a non-null icon, or
                // composing the drawer throws.
                Icon(
                    imageVector = destination.icon!!,
                    contentDescription = destination.label,
                )
                Text(
                    destination.label,
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterVertically),
                )
            }
        },
        selected = selectedItem == destination,
        onClick = {
            topLevelNav(destination)
        },
    )
}

@Preview
@Composable
fun DrawerPreview() {
    CardKeeperTheme {
        // The callback is empty, so taps do nothing in the preview and Scan stays selected.
        NavDrawerContent(selectedItem = Destination.Scan) { _ -> }
    }
}
