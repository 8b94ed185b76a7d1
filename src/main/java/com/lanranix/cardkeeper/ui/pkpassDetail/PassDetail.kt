/*
 * Draws a pass from its PkPassModel in the layout pass.json describes. From the top come a logo
 * row with header fields, a strip image, then primary, secondary and auxiliary field rows, the
 * barcode, and back fields below a divider. Every field uses one FieldStyle, built on each
 * composition from the pass's colours and translation map. Images are read from file paths on the
 * model and decoded once per path.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.lanranix.cardkeeper.pkpass.entity.FieldStruct
import com.lanranix.cardkeeper.pkpass.model.PkPassModel
import com.lanranix.cardkeeper.pkpass.model.parseHexColor
import com.lanranix.cardkeeper.ui.common.BarcodeSection
import com.lanranix.cardkeeper.util.extensions.getForegroundColor
import java.io.File

/**
 * The pass's background; white when pass.json gives none.
 */
internal fun passBackground(pass: PkPassModel): Color =
    pass.backgroundColor?.let { Color(parseHexColor(it)) } ?: Color.White

/**
 * The colours and translations every field of one pass is drawn with.
 */
private class FieldStyle(val label: Color, val value: Color, val translation: Map<String, String>?) {
    /**
     * Looks the text up in the translation map and falls back to the text itself. With {"GATE" to
     * "Porte"}, "GATE" gives "Porte" and "Seat" stays "Seat". A null map leaves every text
     * unchanged.
     */
    fun translate(text: String) = translation?.get(text) ?: text
}

@Composable
fun PassDetail(contentPadding: PaddingValues, pkPassModel: PkPassModel) {
    // Labels fall back to this foreground colour when labelColor is null, and values always use
    // it.
    val foreground = pkPassModel.getForegroundColor()
    val style = FieldStyle(
        label = pkPassModel.labelColor?.let { Color(parseHexColor(it)) } ?: foreground,
        value = foreground,
        translation = pkPassModel.translation,
    )
    // The first non-null style dictionary wins, in this order. With none set, only the logo row,
    // strip and barcode can show.
    val info = with(pkPassModel) { boardingPass ?: storeCard ?: generic ?: eventTicket ?: coupon }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(passBackground(pkPassModel))
            .padding(contentPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PassImage(path = pkPassModel.logoPath, description = "Logo", modifier = Modifier.height(40.dp))
            // Weight 1 lets the logo text take the row's leftover width, which pushes the header
            // fields to the end.
            Text(
                text = pkPassModel.logoText?.let(style::translate) ?: "",
                color = foreground,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            info?.headerFields?.forEach { PassField(field = it, style = style, valueStyle = MaterialTheme.typography.bodyLarge) }
        }
        PassImage(path = pkPassModel.stripPath, description = "Strip", modifier = Modifier.fillMaxWidth())
        // Null or empty field lists draw nothing, so a missing section adds no spacing to the
        // column.
        FieldRow(fields = info?.primaryFields, style = style, valueStyle = MaterialTheme.typography.headlineMedium)
        FieldRow(fields = info?.secondaryFields, style = style, valueStyle = MaterialTheme.typography.bodyLarge)
        FieldRow(fields = info?.auxiliaryFields, style = style, valueStyle = MaterialTheme.typography.bodyLarge)
        // The barcode shows only when the model has one and its format is one of the four known to
        // barcodeFormatOf; otherwise the section is left out.
        pkPassModel.barcode?.let { barcode ->
            barcodeFormatOf(barcode.format)?.let { format ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    BarcodeSection(barcodeFormat = format, data = barcode.message, subtitle = barcode.altText)
                }
            }
        }
        // The divider, drawn in the label colour, appears only when there are back fields.
        info?.backFields?.takeIf { it.isNotEmpty() }?.let { backFields ->
            HorizontalDivider(color = style.label)
            backFields.forEach { PassField(field = it, style = style, valueStyle = MaterialTheme.typography.bodyMedium) }
        }
    }
}

/**
 * Lays the fields side by side with equal weight, so three fields each get a third of the width
 * left after the two 8dp gaps.
 */
@Composable
private fun FieldRow(fields: List<FieldStruct>?, style: FieldStyle, valueStyle: TextStyle) {
    if (fields.isNullOrEmpty()) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        fields.forEach { PassField(field = it, style = style, valueStyle = valueStyle, modifier = Modifier.weight(1f)) }
    }
}

/**
 * A field is an optional label over its value, and both go through the translation map. A null
 * value still draws an empty Text.
 */
@Composable
private fun PassField(field: FieldStruct, style: FieldStyle, valueStyle: TextStyle, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        field.label?.let {
            Text(text = style.translate(it), color = style.label, style = MaterialTheme.typography.labelMedium)
        }
        Text(text = field.value?.let(style::translate) ?: "", color = style.value, style = valueStyle)
    }
}

/**
 * Draws nothing when the path is null or the bytes don't decode, since BitmapFactory then returns
 * null.
 */
@Composable
private fun PassImage(path: String?, description: String, modifier: Modifier) {
    // From the bytes: decodeFile's descriptor handling fails under Robolectric's native graphics on Java 17.
    val bitmap = remember(path) {
        // Keyed on path, so the file is read and decoded again only when the path changes.
        path?.let { File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.asImageBitmap()
    } ?: return
    Image(bitmap = bitmap, contentDescription = description, modifier = modifier, contentScale = ContentScale.Fit)
}

/**
 * Maps pass.json barcode format names to ZXing formats; any other name gives null.
 */
private fun barcodeFormatOf(format: String): BarcodeFormat? = when (format) {
    "PKBarcodeFormatQR" -> BarcodeFormat.QR_CODE
    "PKBarcodeFormatPDF417" -> BarcodeFormat.PDF_417
    "PKBarcodeFormatAztec" -> BarcodeFormat.AZTEC
    "PKBarcodeFormatCode128" -> BarcodeFormat.CODE_128
    else -> null
}
