/*
 * Lists the five top-level screens. CardKeeperApp registers a NavHost destination under each route
 * and matches the current route against these entries for the bar title, so routes must stay
 * unique and equal to the registered strings.
 */
package com.lanranix.cardkeeper.ui.base

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A drawer entry: the navigation route of its screen, its label and its icon.
 */
enum class Destination(val route: String, val label: String, val icon: ImageVector?) {
    Items("items", "Items", Icons.AutoMirrored.Filled.List),
    Scan("scan", "Scan", Icons.Default.Search),
    Create("create", "Create", Icons.Default.Create),
    Import("import", "Import", Icons.Default.Add),
    About("about", "About", Icons.Default.Info),
}
