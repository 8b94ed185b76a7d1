/*
 * Creates codes through the Create screen and checks both the UI and the database. rows reads
 * BarcodeDatabase's file directly and read-only, so the assertions see what was really written. It
 * joins title, code, format and type with "|", and formats and types come back as their enum
 * names. save types into fields found by their visible text, taps Save and waits for idle.
 */
package com.lanranix.cardkeeper.ui.create

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    /** The stored codes as "title|code|format|type", read from BarcodeDatabase's file. */
    private fun rows(): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("barcodes.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT title, code, barcodeFormat, codeType FROM ScannedCodeEntity", null).use { c ->
                List(c.count) { c.moveToNext(); (0..3).joinToString("|") { c.getString(it) } }
            }
        }

    private fun save(title: String, text: String) {
        rule.onNodeWithText("Title").performTextInput(title)
        rule.onNodeWithText("Text").performTextInput(text)
        rule.onNodeWithText("Save").performClick()
        rule.waitForIdle()
    }

    @Test
    fun createdCodeIsStoredAndListedInItems() {
        rule.openDrawerEntry("Create")
        // Code 128 is picked before saving, and the stored row shows it as CODE_128.
        rule.onNodeWithText("Code 128").performClick()
        save("Gym", "123456789")

        // Back on Items, which lists the code.
        rule.waitForText("Search")
        rule.onNodeWithText("Gym").assertIsDisplayed()
        rule.onNodeWithText("123456789").assertIsDisplayed()
        // Digits parse as plain text, so codeType is TEXT.
        assertEquals(listOf("Gym|123456789|CODE_128|TEXT"), rows())
    }

    @Test
    fun blankTitleOrTextShowsItsMessageAndStoresNothing() {
        rule.openDrawerEntry("Create")
        // A blank title is reported first, even with a blank text.
        save("  ", "")
        rule.onNodeWithText("Title must not be empty").assertIsDisplayed()
        // Counting the nodes shows that only the title message is on screen.
        assertEquals(0, rule.onAllNodesWithText("Text must not be empty").fetchSemanticsNodes().size)

        // The same screen is reused; once a title is given, the title error must be gone and the
        // text error shown.
        save("Gym", " ")
        rule.onNodeWithText("Text must not be empty").assertIsDisplayed()
        assertEquals(0, rule.onAllNodesWithText("Title must not be empty").fetchSemanticsNodes().size)

        // Neither failed save wrote a row, and Items still shows its empty state.
        assertEquals(emptyList<String>(), rows())
        rule.openDrawerEntry("Items")
        rule.onNodeWithText("No saved items").assertIsDisplayed()
    }
}
