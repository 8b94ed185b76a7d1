/*
 * Four composable lambdas each render ScanScreenInner with fixed inputs and empty callbacks.
 * Together they cover an unlocked viewfinder and a locked viewfinder with no result, plus
 * completed cards for a text QR result and a Wi-Fi QR result. They share no state, and each builds
 * its own View when composed.
 */
package com.lanranix.cardkeeper.ui.scan

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lanranix.cardkeeper.util.sampleWifi
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType

/** Preview content for the scan screen. */
object ComposableSingletonsScanScreenKt {
    /** Show viewfinder */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // The View is created from the Context of the current composition, so this lambda must
            // run inside composition. It is not remembered, so it is rebuilt on each
            // recomposition.
            val view = View(LocalContext.current)
            ScanScreenInner(
                showCard = false,
                previewView = view,
                codeResult = null,
                onZoomChanged = {},
                onSaveCard = {},
                onSnackBarShown = {},
            )
        }

    /** Show viewfinder, locked */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            val view = View(LocalContext.current)
            // Only this variant passes codeLocked = true; the other three leave it at its default.
            ScanScreenInner(
                showCard = false,
                previewView = view,
                codeLocked = true,
                codeResult = null,
                onZoomChanged = {},
                onSaveCard = {},
                onSnackBarShown = {},
            )
        }

    /** Show completed card */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            val view = View(LocalContext.current)
            // Here showCard is true and codeResult is non-null, and the text result pairs a
            // literal payload with ParsedResultType.TEXT.
            ScanScreenInner(
                showCard = true,
                previewView = view,
                codeResult =
                    CreateCodeData(
                        BarcodeFormat.QR_CODE,
                        "here is something you scanned",
                        "title",
                        ParsedResultType.TEXT,
                    ),
                onZoomChanged = {},
                onSaveCard = {},
                onSnackBarShown = {},
            )
        }

    /** Show completed Wi-Fi card */
    internal val lambda_4: @Composable () -> Unit =
        @Composable {
            val view = View(LocalContext.current)
            // This matches the text card and differs only in its payload, sampleWifi, and its
            // parsed type, WIFI.
            ScanScreenInner(
                showCard = true,
                previewView = view,
                codeResult =
                    CreateCodeData(
                        BarcodeFormat.QR_CODE,
                        sampleWifi,
                        "title",
                        ParsedResultType.WIFI,
                    ),
                onZoomChanged = {},
                onSaveCard = {},
                onSnackBarShown = {},
            )
        }
}
