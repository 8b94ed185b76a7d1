/*
 * Turns camera frames into a held decode result and stores accepted results as ScannedCodeEntity
 * rows through ScannedCodeService. Only dismiss, or save once its insert returns, clear the held
 * result and let decoding resume. Zoom and the snackbar flag are plain state for the screen.
 */
package com.lanranix.cardkeeper.ui.scan

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity
import com.lanranix.cardkeeper.barcode.service.ScannedCodeService
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.result.ResultParser
import com.google.zxing.common.HybridBinarizer
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ScanViewModel @Inject constructor(
    private val scannedCodeService: ScannedCodeService
) : ViewModel() {
    private val _codeResult = MutableStateFlow<CreateCodeData?>(null)

    /** The decoded code held for the card; while it is set, the code is locked. */
    val codeResult: StateFlow<CreateCodeData?> = _codeResult.asStateFlow()

    private val _zoom = MutableStateFlow(0f)
    val zoom: StateFlow<Float> = _zoom.asStateFlow()

    private val _showSnackBar = MutableStateFlow(false)
    val showSnackBar: StateFlow<Boolean> = _showSnackBar.asStateFlow()

    /** Decodes one camera frame; frames are ignored while a result is held. */
    fun onFrame(bitmap: Bitmap) {
        if (_codeResult.value != null) return
        val width = bitmap.width
        val height = bitmap.height
        // Holds one ARGB Int per pixel, read row by row with a stride equal to the width; a
        // 640×480 frame gives 307,200 entries.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val result = try {
            // TRY_HARDER spends more time on each frame looking for a code. No format hint is
            // given, so every format the reader supports is tried.
            MultiFormatReader().decode(binaryBitmap, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            // A frame with no code leaves the state unchanged.
            return
        }
        // The title starts empty for the user to fill in. The parsed type classifies the text, for
        // example as a URI or plain text, for the preview.
        _codeResult.value = CreateCodeData(
            format = result.barcodeFormat,
            text = result.text,
            title = "",
            parsedResultType = ResultParser.parseResult(result).type
        )
    }

    fun setZoom(zoom: Float) {
        _zoom.value = zoom
    }

    fun save(data: CreateCodeData) {
        // The id is a random Int, and createdAt is the current wall-clock time in milliseconds.
        val scannedCode = ScannedCodeEntity(
            id = Random.nextInt(),
            barcodeFormat = data.format,
            code = data.text,
            createdAt = System.currentTimeMillis(),
            title = data.title,
            codeType = data.parsedResultType
        )
        viewModelScope.launch {
            scannedCodeService.addScannedCode(scannedCode)
            // The result is cleared only after the insert returns, so decoding stays paused while
            // saving and resumes only on success. A failing insert leaves the card showing and
            // raises no snackbar.
            _codeResult.value = null
            _showSnackBar.value = true
        }
    }

    /** Drops the held result, so the next frames are decoded again. */
    fun dismiss() {
        _codeResult.value = null
    }

    fun snackbarShown() {
        // Resetting to false lets the next save change the flag again, which reruns the screen's
        // snackbar effect.
        _showSnackBar.value = false
    }
}
