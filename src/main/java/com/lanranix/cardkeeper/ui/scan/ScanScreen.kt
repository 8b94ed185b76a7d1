/*
 * Runs the scanning screen: StandInCamera supplies a preview view and frames, ScanViewModel
 * decodes the frames, and the first decoded code stays in a result card until it is saved or
 * dismissed. ScanScreen wires the view model's flows and callbacks into ScanScreenInner.
 * ScanScreenInner takes only plain values and lambdas and lays out the preview, the lock notice,
 * the card, the zoom slider and the snackbar.
 */
package com.lanranix.cardkeeper.ui.scan

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanranix.cardkeeper.stubs.camera.StandInCamera
import com.lanranix.cardkeeper.ui.items.ScannedCodeTextPreview
import kotlinx.coroutines.launch

@Composable
fun ScanScreen(contentPadding: PaddingValues, viewModel: ScanViewModel) {
    val context = LocalContext.current
    // The preview view is kept across recompositions and is rebuilt only when the context changes.
    val previewView = remember(context) { StandInCamera.previewView(context) }
    // The camera hands its frames to the view model while this screen is shown.
    DisposableEffect(viewModel) {
        StandInCamera.setFrameListener(viewModel::onFrame)
        // Clearing the listener when the screen leaves stops frames from reaching a view model it
        // no longer shows.
        onDispose { StandInCamera.setFrameListener(null) }
    }
    val codeResult by viewModel.codeResult.collectAsStateWithLifecycle()
    // The slider reads zoom back from the view model; the camera itself is set directly in
    // onZoomChanged below.
    val zoom by viewModel.zoom.collectAsStateWithLifecycle()
    val showSnackBar by viewModel.showSnackBar.collectAsStateWithLifecycle()

    // One value drives both showCard and codeLocked: a held result means decoding has stopped.
    ScanScreenInner(
        modifier = Modifier.padding(contentPadding),
        showCard = codeResult != null,
        previewView = previewView,
        codeLocked = codeResult != null,
        codeResult = codeResult,
        zoom = zoom,
        onZoomChanged = {
            viewModel.setZoom(it)
            StandInCamera.zoom = it
        },
        onSaveCard = viewModel::save,
        onDismiss = viewModel::dismiss,
        showSnackBar = showSnackBar,
        onSnackBarShown = viewModel::snackbarShown,
    )
}

/**
 * The defaults let a caller pass only the preview, the result and the callbacks; zoom then starts
 * at 0 and Dismiss does nothing.
 */
@Composable
fun ScanScreenInner(
    showCard: Boolean,
    previewView: View,
    codeLocked: Boolean = false,
    codeResult: CreateCodeData?,
    onZoomChanged: (Float) -> Unit,
    onSaveCard: (CreateCodeData) -> Unit,
    onSnackBarShown: () -> Unit,
    modifier: Modifier = Modifier,
    zoom: Float = 0f,
    showSnackBar: Boolean = false,
    onDismiss: () -> Unit = {},
) {
    // The host and scope are remembered, so a snackbar that is showing survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Keyed on the flag, so the effect runs again each time it flips; only a true value shows a
    // snackbar.
    LaunchedEffect(showSnackBar) {
        if (showSnackBar) {
            // Shown apart from this effect and the flag reset now, so a save while one shows gets its own.
            scope.launch { snackbarHostState.showSnackbar("Saved") }
            onSnackBarShown()
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The factory returns the remembered view, so the same preview instance is the one
        // attached.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { previewView },
        )
        // Aligned to the bottom over the full-size preview, so the controls overlay the camera
        // image.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (codeLocked) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        modifier = Modifier.padding(end = 8.dp),
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                    )
                    Text(text = "Code locked")
                }
            }
            // Needs both the flag and a non-null result; ScanScreen passes the same condition for
            // each.
            if (showCard && codeResult != null) {
                ResultCard(
                    codeResult = codeResult,
                    onSaveCard = onSaveCard,
                    onDismiss = onDismiss,
                )
            }
            // With no valueRange given, the slider covers 0 to 1, and that is the range zoom
            // values take.
            Slider(
                value = zoom,
                onValueChange = onZoomChanged,
            )
            // Last in the column, so a snackbar appears under the slider.
            SnackbarHost(hostState = snackbarHostState)
        }
    }
}

/**
 * Shows the held code with an editable title. Save sends a copy of the result with the typed
 * title, and Dismiss drops it.
 */
@Composable
private fun ResultCard(
    codeResult: CreateCodeData,
    onSaveCard: (CreateCodeData) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on codeResult, so a new result resets the field to that result's title, which the view
    // model leaves empty.
    var title by remember(codeResult) { mutableStateOf(codeResult.title) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ScannedCodeTextPreview(
                text = codeResult.text,
                parsedResultType = codeResult.parsedResultType,
            )
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = title,
                onValueChange = { title = it },
                label = { Text(text = "Title") },
                singleLine = true,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = onDismiss) {
                    Text(text = "Dismiss")
                }
                Button(onClick = { onSaveCard(codeResult.copy(title = title)) }) {
                    Text(text = "Save")
                }
            }
        }
    }
}
