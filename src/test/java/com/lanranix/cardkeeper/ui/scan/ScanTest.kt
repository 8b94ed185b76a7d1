/*
 * Robolectric tests of the Scan screen, driven by frames fed through feedCamera and scanAndSave.
 * They cover what a scanned code shows, how it stays locked, how saves queue their snackbars, and
 * how saved codes are listed in Items.
 */
package com.lanranix.cardkeeper.ui.scan

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    @Test
    fun wifiCodeIsDecodedNamedSavedAndListed() {
        rule.openDrawerEntry("Scan")
        // A blank frame decodes to nothing, so no Save button appears.
        rule.feedCamera(null)
        rule.onAllNodesWithText("Save").assertCountEquals(0)

        rule.feedCamera("WIFI:S:Home;T:WPA;P:secret;;")
        // The Wi-Fi preview shows the SSID alone, not the raw text.
        rule.onNodeWithText("Home").assertIsDisplayed()
        // The substring match makes sure no node anywhere shows the raw Wi-Fi payload.
        rule.onAllNodesWithText("WIFI:", substring = true).assertCountEquals(0)
        // The code stays locked: a later frame does not replace it.
        rule.feedCamera("TEL:+15555550100")
        rule.onNodeWithText("Home").assertIsDisplayed()
        rule.onNodeWithText("Code locked").assertIsDisplayed()

        // The Wi-Fi code is already locked, so this feed changes nothing before the title is typed
        // and saved.
        rule.scanAndSave("WIFI:S:Home;T:WPA;P:secret;;", "Home wifi")
        // A save while the first "Saved" shows gets its own snackbar after it.
        rule.scanAndSave("TEL:+15555550100", "Phone")
        // Moving the compose clock on by 5 s lets the first snackbar go, so the one still shown
        // belongs to the second save.
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("Saved").assertIsDisplayed()
        rule.openDrawerEntry("Items")
        rule.waitForText("Home wifi")
        // The Wi-Fi item is listed by its SSID.
        rule.onNode(hasText("Home")).assertIsDisplayed()
    }

    @Test
    fun contactWithoutNameAndMailWithoutSubjectAreShownSavedAndListed() {
        rule.openDrawerEntry("Scan")
        // A vCard with only a phone number and no name must still be savable.
        rule.scanAndSave("BEGIN:VCARD\nTEL:+15555550100\nEND:VCARD", "Desk phone")
        rule.scanAndSave("mailto:ann@example.org", "Ann")
        rule.openDrawerEntry("Items")
        rule.waitForText("Desk phone")
        // A mailto code without a subject is listed by its address.
        rule.onNodeWithText("ann@example.org").assertIsDisplayed()
    }
}
