/*
 * Fills the app with two scanned codes and one imported pass, then checks the Items list. Each
 * title and subtitle must appear once, the search must find the pass by part of its description,
 * and tapping a row must open its detail. The pass is imported by calling PkPassService directly
 * inside runBlocking, not through ImportWorker, so it is stored before Items opens.
 */
package com.lanranix.cardkeeper.ui.items

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.boardingPassJson
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.pkpass
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.ui.scan.scanAndSave
import com.lanranix.cardkeeper.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemsTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    private val pass = "Boarding pass to Oslo"

    @Test
    fun savedCodesAndPassAreListedSearchedAndOpened() {
        rule.openDrawerEntry("Scan")
        rule.scanAndSave("TEL:+15555550100", "Phone")
        rule.scanAndSave("WIFI:S:Home;T:WPA;P:secret;;", "Home wifi")
        runBlocking { app.component.pkPassService().importPass(pkpass("pass.json" to boardingPassJson().toByteArray()).inputStream()) }

        rule.openDrawerEntry("Items")
        rule.waitForText(pass)
        // "Home" is the wifi network name and "Example Air" the pass's organization; a count of 1
        // catches any row listed twice.
        listOf("Phone", "+15555550100", "Home wifi", "Home", pass, "Example Air").forEach {
            rule.onAllNodesWithText(it).assertCountEquals(1)
        }

        // The search field is the node that accepts text input; onNode fails if more than one node
        // matches.
        val search = rule.onNode(hasSetTextAction())
        // "to Os" is a substring from the middle of the pass description.
        search.performTextInput("to Os")
        rule.onNodeWithText(pass).assertIsDisplayed()
        search.performTextClearance()
        search.performTextInput("zzz")
        // The filtered list may update after the input, so the test waits for the pass row to go;
        // with "zzz", the Home wifi row must still be displayed.
        rule.waitUntil(5_000) { rule.onAllNodesWithText(pass).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Home wifi").assertIsDisplayed()
        search.performTextClearance()
        rule.waitForText(pass)

        // Each row maps to text that only its detail shows: the number, the wifi password and the
        // pass's departure code "SFO".
        mapOf("Phone" to "+15555550100", "Home wifi" to "secret", pass to "SFO").forEach { (row, detail) ->
            rule.onNodeWithText(row).performClick()
            // Waiting for Delete means the detail screen has opened, for both the codes and the
            // pass.
            rule.waitForText("Delete")
            rule.onNodeWithText(detail).assertIsDisplayed()
            rule.openDrawerEntry("Items")
            rule.waitForText(pass)
        }
    }
}
