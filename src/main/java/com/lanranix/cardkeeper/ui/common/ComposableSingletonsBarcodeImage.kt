/*
 * Holds eight fixed composable lambdas in pairs: each odd-numbered one draws a BarcodeImage, and
 * the next even-numbered one wraps it as the content of a Material 3 Card. As vals on an object,
 * each lambda is created once and then reused.
 */
package com.lanranix.cardkeeper.ui.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import com.lanranix.cardkeeper.ui.theme.Purple80
import com.lanranix.cardkeeper.util.sampleLicense
import com.google.zxing.BarcodeFormat

// Sample barcode images, each also shown inside a card.
object ComposableSingletonsBarcodeImage {
  /**
   * Only this image sets a color, Purple80 from the theme; the other three leave color to
   * BarcodeImage's default.
   */
  internal val lambda1: @Composable ColumnScope.() -> Unit =
      {
        BarcodeImage(
            barcodeFormat = BarcodeFormat.QR_CODE,
            data = "something",
            color = Purple80,
        )
      }

  /**
   * Card's content slot has a ColumnScope receiver, which is why the image lambdas are typed
   * ColumnScope.() -> Unit.
   */
  internal val lambda2: @Composable () -> Unit =
      {
        Card(content = lambda1)
      }

  /**
   * PDF_417, AZTEC and CODE_128 all encode the same sampleLicense text, so only the format differs
   * among them.
   */
  internal val lambda3: @Composable ColumnScope.() -> Unit =
      {
        BarcodeImage(
            barcodeFormat = BarcodeFormat.PDF_417,
            data = sampleLicense,
        )
      }

  internal val lambda4: @Composable () -> Unit =
      {
        Card(content = lambda3)
      }

  internal val lambda5: @Composable ColumnScope.() -> Unit =
      {
        BarcodeImage(
            barcodeFormat = BarcodeFormat.AZTEC,
            data = sampleLicense,
        )
      }

  internal val lambda6: @Composable () -> Unit =
      {
        Card(content = lambda5)
      }

  internal val lambda7: @Composable ColumnScope.() -> Unit =
      {
        BarcodeImage(
            barcodeFormat = BarcodeFormat.CODE_128,
            data = sampleLicense,
        )
      }

  internal val lambda8: @Composable () -> Unit =
      {
        Card(content = lambda7)
      }
}
