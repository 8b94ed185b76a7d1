/*
 * Groups a ZXing barcode format, text, title and parsed result type into one value compared field
 * by field.
 */
package com.lanranix.cardkeeper.ui.scan

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType

data class CreateCodeData(
  val format: BarcodeFormat,
  val text: String,
  val title: String,
  val parsedResultType: ParsedResultType
)
