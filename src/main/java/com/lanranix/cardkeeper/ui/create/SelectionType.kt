/*
 * Pairs a ZXing barcode format with a label string in one value.
 */
package com.lanranix.cardkeeper.ui.create

import com.google.zxing.BarcodeFormat

data class SelectionType(
    val barcodeFormat: BarcodeFormat,
    val label: String
)
