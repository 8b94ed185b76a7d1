/*
 * Holds composable lambdas that each render PassDetail full screen for one fixed sample pass:
 * flight, generic travel, store, PDF, generic, and a generic sample without a barcode. Each
 * preview is fixed to one sample and shares the same empty padding, so differences in the result
 * come only from the pass data. Adding a preview means importing another sample and wrapping it
 * the same way.
 */
package com.lanranix.cardkeeper.util.fullScreenPreviews

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.lanranix.cardkeeper.ui.pkpassDetail.PassDetail
import com.lanranix.cardkeeper.util.sampleFlight
import com.lanranix.cardkeeper.util.sampleGenericNoBarcodePass
import com.lanranix.cardkeeper.util.sampleGenericPass
import com.lanranix.cardkeeper.util.sampleGenericTravel
import com.lanranix.cardkeeper.util.samplePdfPass
import com.lanranix.cardkeeper.util.sampleStorePass

val FullScreenPreviewFlight = @Composable {
    // Empty PaddingValues means no inset is applied, so the detail is shown as if it had no
    // surrounding bars.
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = sampleFlight
    )
}

val FullScreenPreviewGenericTravel = @Composable {
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = sampleGenericTravel
    )

}

val FullScreenPreviewStorePass = @Composable {
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = sampleStorePass
    )
}

val FullScreenPreviewPdfPass = @Composable {
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = samplePdfPass
    )
}

val FullScreenPreviewGeneric = @Composable {
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = sampleGenericPass
    )
}

/**
 * Uses the sample whose name marks it as barcode-free.
 */
val FullScreenPreviewNoBarcode = @Composable {
    PassDetail(
        contentPadding = PaddingValues(),
        pkPassModel = sampleGenericNoBarcodePass
    )
}
