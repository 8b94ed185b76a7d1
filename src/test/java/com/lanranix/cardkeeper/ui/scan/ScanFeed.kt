/*
 * Helpers for scan tests. frame draws a QR code with ZXing, or a plain white frame, and feedCamera
 * pushes it into StandInCamera on the UI thread, then waits for idle. scanAndSave uses feedCamera
 * and then fills in the title, saves, and waits until the card is gone and the snackbar shows.
 */
package com.lanranix.cardkeeper.ui.scan

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lanranix.cardkeeper.stubs.camera.StandInCamera
import com.lanranix.cardkeeper.waitForText

/** A camera frame: [text] as a QR code, or a blank white frame when null. */
internal fun frame(text: String?): Bitmap {
    val size = 300
    // With null text the matrix is null, so every pixel below becomes white.
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
    // Pixels are stored row by row: index i is x = i % 300 and y = i / 300, so index 301 is the
    // pixel at (1, 1).
    val pixels = IntArray(size * size) { if (matrix?.get(it % size, it / size) == true) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

internal fun ComposeTestRule.feedCamera(text: String?) {
    // feed sets the preview's bitmap and calls the frame listener, so it runs on the UI thread.
    runOnUiThread { StandInCamera.feed(frame(text)) }
    waitForIdle()
}

/** On the Scan screen: scans [text], names it [title], saves it and waits until it is stored. */
internal fun ComposeTestRule.scanAndSave(text: String, title: String) {
    feedCamera(text)
    // onNode fails unless exactly one node accepts text input, that is, the title field.
    onNode(hasSetTextAction()).performTextInput(title)
    onNode(hasText("Save")).performClick()
    // The card goes once the code is stored; then the snackbar says so.
    waitUntil(10_000) { onAllNodes(hasText("Code locked")).fetchSemanticsNodes().isEmpty() }
    waitForText("Saved")
}
