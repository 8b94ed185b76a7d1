/*
 * Holds composable lambdas that show ScannedCodeDetail full screen with no content padding, each
 * for a scanned code built by createScannedCode from a fixed value.
 */
package com.lanranix.cardkeeper.util.fullScreenPreviews

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lanranix.cardkeeper.ui.scannedCode.ScannedCodeDetail
import com.lanranix.cardkeeper.util.createScannedCode
import com.google.zxing.BarcodeFormat

/**
 * Only the value is passed, so the barcode format is whatever createScannedCode uses by default.
 */
val FullScreenQrCode = @Composable {
    ScannedCodeDetail(
        scannedCode = createScannedCode(
            barcodeValue = "Something stored in a QR code"
        ),
        contentPadding = PaddingValues()
    )

}

/**
 * Sets CODE_128 explicitly with a digits-only value.
 */
val FullScreenCode128 = @Composable {
    ScannedCodeDetail(
        scannedCode = createScannedCode(
            barcodeFormat = BarcodeFormat.CODE_128,
            barcodeValue = "2345234525634243"
        ),
        contentPadding = PaddingValues()
    )

}
