/*
 * Drives the real activity's navigation drawer. Every Destination label must show in the drawer,
 * and each entry must open a screen recognised by one piece of its content. Pressing back from
 * another entry must return to Items. Screens are matched by text or semantics, not by route, so
 * changing a screen's visible text breaks this test.
 */
package com.lanranix.cardkeeper.ui.base

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.openDrawerEntry
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    @Test
    fun drawerListsEveryDestinationAndOpensItsScreen() {
        rule.onNodeWithContentDescription("Open menu").performClick()
        // useUnmergedTree finds the labels inside merged entry nodes.
        Destination.entries.forEach { rule.onNodeWithContentDescription(it.label, useUnmergedTree = true).assertIsDisplayed() }
        // Choosing Items closes the drawer before the loop opens it again for each entry.
        rule.onNodeWithContentDescription("Items", useUnmergedTree = true).performClick()

        // Read from the installed package, so the About text is compared with the build's own
        // version.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val screens = mapOf(
            "Items" to hasText("No saved items"),
            // The Scan screen is the camera's preview with its zoom slider.
            "Scan" to SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo),
            "Create" to hasText("Save"),
            "Import" to hasText("Choose .pkpass file"),
            "About" to hasText("Version $version"),
        )
        screens.forEach { (label, shown) ->
            rule.openDrawerEntry(label)
            rule.onNode(shown).assertIsDisplayed()
        }

        // Back from a drawer entry returns to Items, and the title and the drawer say so.
        rule.openDrawerEntry("Scan")
        // The back press goes through the dispatcher on the UI thread, the same path a system back
        // takes.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNode(hasText("No saved items")).assertIsDisplayed()
        // Exactly one node may read Scan after going back; a title still showing Scan would make
        // two.
        rule.onAllNodesWithText("Scan").assertCountEquals(1)
        // The Items node must both carry the text and be selected.
        rule.onNode(hasText("Items") and isSelected()).assertExists()
    }
}
