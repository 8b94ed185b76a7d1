/*
 * Renders barcodes for the app's screens. BarcodeImage remembers the bitmap that encodeBarcode
 * builds from ZXing's bit matrix and shows it unfiltered at full width, or shows a message when
 * encoding fails. encodeBarcode picks size and hints by format and paints each set module in the
 * given color on white.
 */
package com.lanranix.cardkeeper.ui.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/**
 * Draws data as a barcode of the given format with ZXing, in color on white. Data the format
 * cannot hold (letters in an EAN-13, for one) shows a message instead.
 */
@Composable
fun BarcodeImage(
    barcodeFormat: BarcodeFormat,
    data: String,
    color: Color = Color.Black,
) {
    // Encoding runs again only when the format, the data or the color changes.
    val bitmap = remember(barcodeFormat, data, color) {
        encodeBarcode(barcodeFormat, data, color.toArgb())
    }
    if (bitmap == null) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = "This code cannot be shown as $barcodeFormat",
        )
    } else {
        // No filtering when scaled, so the modules keep sharp edges.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag("barcode"),
            bitmap = bitmap.asImageBitmap(),
            contentDescription = "barcode",
            contentScale = ContentScale.Fit,
            filterQuality = FilterQuality.None,
        )
    }
}

private val twoDimensionalFormats =
    setOf(BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX)

private fun encodeBarcode(barcodeFormat: BarcodeFormat, data: String, color: Int): Bitmap? {
    // QR, Aztec and Data Matrix are drawn square at 512 by 512, every other format at 800 by 240.
    // These sizes are requests, and the bitmap takes the matrix's own width and height.
    val square = barcodeFormat in twoDimensionalFormats
    val hints =
        if (barcodeFormat in twoDimensionalFormats || barcodeFormat == BarcodeFormat.PDF_417) {
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        } else {
            emptyMap()
        }
    // Any exception, such as ZXing rejecting the data or a format it cannot write, becomes null
    // and so the message above.
    val matrix = try {
        MultiFormatWriter().encode(
            data,
            barcodeFormat,
            if (square) 512 else 800,
            if (square) 512 else 240,
            hints,
        )
    } catch (e: Exception) {
        return null
    }
    val white = android.graphics.Color.WHITE
    // The array runs row by row: index % width is x and index / width is y, so with width 800
    // index 1601 is x 1, y 2.
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix.get(index % matrix.width, index / matrix.width)) color else white
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
