/*
 * Robolectric tests of the pass detail screen, run with native graphics so the drawn pixels can be
 * read back. The pass is imported straight through the pass service, then opened through Items by
 * openPass. The test checks its fields, barcode, logo and colours, switches auto-update on and
 * off, and deletes the pass. The switch's effect is judged by WorkManager's unique work
 * "update-BP-1", which updateWork reads after the UI goes idle. That work calls the mock server,
 * whose URL is put into the pass as its web service URL.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanranix.cardkeeper.app
import com.lanranix.cardkeeper.freshWorkManager
import com.lanranix.cardkeeper.boardingPassJson
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.pkpass
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.waitForText
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PassDetailTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    // Scheduled update work runs at once; it asks this server, which answers "not modified".
    private val server = MockWebServer().apply { repeat(4) { enqueue(MockResponse().setResponseCode(304)) } }

    @Before
    fun setUp() = freshWorkManager()

    @After
    fun stopServer() = server.shutdown()

    /** Idles the main looper first: the view model hands its work to WorkManager from there. */
    private fun updateWork(): List<WorkInfo> {
        rule.waitForIdle()
        // get() blocks on WorkManager's future; the list also keeps cancelled entries, which is
        // why the waits below test states rather than emptiness.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("update-BP-1").get()
    }

    private fun openPass() {
        rule.openDrawerEntry("Items")
        rule.waitForText("Boarding pass to Oslo")
        rule.onNodeWithText("Boarding pass to Oslo").performClick()
        // Once "SFO" is shown, the detail screen has been drawn.
        rule.waitForText("SFO")
    }

    @Test
    fun showsPassInItsColoursKeepsAutoUpdateAndDeletes() {
        val logo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = pkpass(
            "pass.json" to boardingPassJson(webServiceURL = server.url("/").toString()).toByteArray(),
            "logo.png" to logo,
            "en.lproj/pass.strings" to "\"from_label\" = \"From\";".toByteArray(),
        )
        // The import skips the UI so that the test starts on an already stored pass.
        runBlocking { app.component.pkPassService().importPass(file.inputStream()) }

        openPass()
        // "From" comes from the en.lproj pass.strings, so the label is shown translated.
        listOf("From", "TO", "OSL", "GATE", "A1", "BP-1").forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithContentDescription("barcode").assertExists()
        rule.onNodeWithContentDescription("Logo").assertExists()
        // White text (foregroundColor) on the pass's background rgb(0, 51, 102).
        val screen = rule.activity.window.decorView.let { view ->
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        val sfo = rule.onNodeWithText("SFO").fetchSemanticsNode().boundsInWindow
        // This collects every distinct pixel colour inside the bounds of the "SFO" text.
        val colours = (sfo.left.toInt() until sfo.right.toInt()).flatMap { x ->
            (sfo.top.toInt() until sfo.bottom.toInt()).map { y -> screen.getPixel(x, y) }
        }.toSet()
        // 0xFF003366 is opaque rgb(0, 51, 102): 0x00 = 0, 0x33 = 51 and 0x66 = 102.
        assertTrue(0xFF003366.toInt() in colours)
        assertTrue(android.graphics.Color.WHITE in colours)

        // The switch starts off for a new pass; turning it on must schedule work that is not
        // cancelled.
        rule.onNodeWithText("Auto-update").assertIsOff().performClick()
        rule.waitUntil(10_000) { updateWork().any { it.state != WorkInfo.State.CANCELLED } }
        openPass()
        rule.onNodeWithText("Auto-update").assertIsOn().performClick()
        // all() is also true for an empty list, so this passes once every entry is cancelled or
        // none is left.
        rule.waitUntil(10_000) { updateWork().all { it.state == WorkInfo.State.CANCELLED } }
        openPass()
        rule.onNodeWithText("Auto-update").assertIsOff()

        // Deleted while auto-update is on: its work goes, and the pass imported again starts with it off.
        rule.onNodeWithText("Auto-update").performClick()
        rule.waitUntil(10_000) { updateWork().any { it.state != WorkInfo.State.CANCELLED } }
        // Deleting while the work is live must both empty Items and cancel the work.
        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("No saved items")
        rule.waitUntil(10_000) { updateWork().all { it.state == WorkInfo.State.CANCELLED } }
        // The same file is imported again to check that the switch did not survive the delete.
        runBlocking { app.component.pkPassService().importPass(file.inputStream()) }
        openPass()
        rule.onNodeWithText("Auto-update").assertIsOff()
    }
}
