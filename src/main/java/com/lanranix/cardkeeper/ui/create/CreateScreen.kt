/*
 * Form for saving a typed-in code: title and text fields, a radio list of formats and a Save
 * button that hands all three to CreateViewModel.save. The screen keeps its inputs in saveable
 * state and reads back saveResult. That result decides the field errors, the failure message and,
 * on success, the call to onSaved.
 */
package com.lanranix.cardkeeper.ui.create

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat

/**
 * The formats a typed-in code can be saved as; each is one BarcodeImage can draw.
 */
private val selectionTypes = listOf(
    SelectionType(BarcodeFormat.QR_CODE, "QR code"),
    SelectionType(BarcodeFormat.CODE_128, "Code 128"),
    SelectionType(BarcodeFormat.PDF_417, "PDF417"),
    SelectionType(BarcodeFormat.AZTEC, "Aztec"),
    SelectionType(BarcodeFormat.EAN_13, "EAN-13"),
    SelectionType(BarcodeFormat.DATA_MATRIX, "Data Matrix"),
)

@Composable
fun CreateScreen(
    contentPadding: PaddingValues,
    viewModel: CreateViewModel,
    onSaved: () -> Unit,
) {
    // rememberSaveable keeps the inputs across configuration changes and process recreation.
    // selectedIndex is stored as a position in selectionTypes, so it starts at 0, QR code, and
    // reordering the list changes what a saved index means.
    var title by rememberSaveable { mutableStateOf("") }
    var text by rememberSaveable { mutableStateOf("") }
    var selectedIndex by rememberSaveable { mutableStateOf(0) }
    // saveResult drives the whole error display: InvalidTitle and InvalidText mark their field,
    // Failure shows its exception, and SaveSuccess leaves the screen.
    val saveResult by viewModel.saveResult.collectAsState()

    // Keyed on the result, so one success leaves the screen once; the result is cleared so that a
    // view model kept for a later visit does not leave the screen again at once.
    LaunchedEffect(saveResult) {
        if (saveResult == SaveSuccess) {
            viewModel.saveResult.value = null
            onSaved()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The error stays while saveResult is InvalidTitle, because typing here does not change
        // saveResult; the same holds for the text field below.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = title,
            onValueChange = { title = it },
            label = { Text("Title") },
            singleLine = true,
            isError = saveResult == InvalidTitle,
            supportingText = if (saveResult == InvalidTitle) {
                { Text("Title must not be empty") }
            } else {
                null
            },
        )
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = text,
            onValueChange = { text = it },
            label = { Text("Text") },
            isError = saveResult == InvalidText,
            supportingText = if (saveResult == InvalidText) {
                { Text("Text must not be empty") }
            } else {
                null
            },
        )
        // selectableGroup and Role.RadioButton let accessibility services treat the rows as one
        // group of choices.
        Column(modifier = Modifier.selectableGroup()) {
            selectionTypes.forEachIndexed { index, selectionType ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = index == selectedIndex,
                            onClick = { selectedIndex = index },
                            role = Role.RadioButton,
                        )
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null because the row's selectable handles the touch, which makes
                    // the whole row, label included, one target.
                    RadioButton(
                        selected = index == selectedIndex,
                        onClick = null,
                    )
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = selectionType.label,
                    )
                }
            }
        }
        (saveResult as? Failure)?.let {
            // Failure shows its exception's message, or the exception's toString when the message
            // is null.
            Text(
                text = it.e.message ?: it.e.toString(),
                color = MaterialTheme.colorScheme.error,
            )
        }
        // Save passes the current title, text and format. Validation is left to the view model,
        // and its answer arrives through saveResult.
        Button(
            onClick = { viewModel.save(title, text, selectionTypes[selectedIndex].barcodeFormat) },
        ) {
            Text("Save")
        }
    }
}
