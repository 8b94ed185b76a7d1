/*
 * Holds four fixed composable lambdas that each call BarcodeSection with short literal data,
 * covering QR_CODE, PDF_417 and AZTEC. As vals on an object, each is created once and reused.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.google.zxing.BarcodeFormat

// Sample barcode sections in different formats and colors.
object ComposableSingletonsBarcodeSection {
  /**
   * Only this one sets the barcode color; it omits subtitle and backgroundColor, leaving both to
   * BarcodeSection's defaults.
   */
  internal val lambda1: @Composable () -> Unit =
      {
        BarcodeSection(
            barcodeFormat = BarcodeFormat.QR_CODE,
            data = "something",
            color = Color.Red,
        )
      }

  /**
   * This and the next two share data and subtitle and differ only in format and background color.
   */
  internal val lambda2: @Composable () -> Unit =
      {
        BarcodeSection(
            barcodeFormat = BarcodeFormat.QR_CODE,
            data = "something",
            subtitle = "something",
            backgroundColor = Color.Green,
        )
      }

  internal val lambda3: @Composable () -> Unit =
      {
        BarcodeSection(
            barcodeFormat = BarcodeFormat.PDF_417,
            data = "something",
            subtitle = "something",
            backgroundColor = Color.Cyan,
        )
      }

  internal val lambda4: @Composable () -> Unit =
      {
        BarcodeSection(
            barcodeFormat = BarcodeFormat.AZTEC,
            data = "something",
            subtitle = "something",
            backgroundColor = Color.Magenta,
        )
      }
}
