/*
 * Robolectric tests of the detail screen for scanned codes, run with native graphics. Two codes
 * are saved through the Scan screen and then opened from Items. The test decodes the barcode the
 * screen actually draws with ZXing, follows the link row, checks the Wi-Fi fields and deletes both
 * codes. drawnBarcode crops the window drawing to the node tagged "barcode", and decode reads it
 * back to text.
 */
package com.lanranix.cardkeeper.ui.scannedCode

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.lanranix.cardkeeper.openDrawerEntry
import com.lanranix.cardkeeper.ui.base.CardKeeperActivity
import com.lanranix.cardkeeper.ui.scan.scanAndSave
import com.lanranix.cardkeeper.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannedCodeDetailTest {
    @get:Rule
    val rule = createAndroidComposeRule<CardKeeperActivity>()

    private fun Bitmap.decode(): String {
        // The ARGB pixels are copied row by row, the layout RGBLuminanceSource expects.
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        // ZXing throws NotFoundException when no barcode is found, so a blank or clipped drawing
        // fails the test here.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
    }

    /** What the screen draws inside the "barcode" image's bounds. */
    private fun drawnBarcode(): Bitmap {
        val bounds = rule.onNodeWithTag("barcode").fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(screen)) }
        // Window bounds are float pixels and are cut down to whole pixels for the crop.
        return Bitmap.createBitmap(screen, bounds.left.toInt(), bounds.top.toInt(), bounds.width.toInt(), bounds.height.toInt())
    }

    /**
     * Unlike an assertion, this only answers yes or no, so it can be polled inside waitUntil.
     */
    private fun listed(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens the code titled [title] from Items and waits for its detail to draw the barcode. */
    private fun open(title: String) {
        rule.onNodeWithText(title).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithTag("barcode").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun scannedCodesShowTheirBarcodeAndTypedViewAndCanBeDeleted() {
        rule.openDrawerEntry("Scan")
        // QR codes often carry URLs in capitals; Android matches the scheme of an intent in lower case only.
        rule.scanAndSave("HTTPS://EXAMPLE.ORG/X", "Example site")
        rule.scanAndSave("WIFI:S:Home Net;T:WPA;P:secret-pass;;", "Home wifi")

        rule.openDrawerEntry("Items")
        rule.waitForText("Example site")
        open("Example site")
        rule.onNodeWithText("Example site").assertIsDisplayed()
        // Decoding the drawn pixels proves the barcode holds the exact text, capitals included.
        assertEquals("HTTPS://EXAMPLE.ORG/X", drawnBarcode().decode())
        // The link row opens the link.
        rule.onNodeWithText("HTTPS://EXAMPLE.ORG/X").performClick()
        // Only the scheme is lowered: "HTTPS" becomes "https", while the host and path keep their
        // capitals.
        assertEquals("https://EXAMPLE.ORG/X", shadowOf(rule.activity).nextStartedActivity.dataString)

        rule.onNodeWithText("Delete").performClick()
        // Deleting returns to Items; the wait holds until the Wi-Fi code is listed and the link
        // code is gone.
        rule.waitUntil(10_000) { listed("Home wifi") && !listed("Example site") }
        open("Home wifi")
        rule.onNodeWithText("Home Net").assertIsDisplayed()
        // The password is shown as plain text.
        rule.onNodeWithText("secret-pass").assertIsDisplayed()

        rule.onNodeWithText("Delete").performClick()
        rule.waitForText("No saved items")
    }
}
