/*
 * Holds the pass fields the screens use, plus two helpers over them. canBeUpdated decides whether
 * a pass has what its web service needs, and parseHexColor turns a pass.json colour string into an
 * ARGB int, with black as the fallback.
 */
package com.lanranix.cardkeeper.pkpass.model

import com.lanranix.cardkeeper.pkpass.entity.BarcodeStruct
import com.lanranix.cardkeeper.pkpass.entity.PassInfoStruct

/**
 * A pass as the screens see it; id is the pass's serial number.
 */
data class PkPassModel(
    val id: String,
    val description: String,
    val organizationName: String,
    val passTypeIdentifier: String,
    val serialNumber: String,
    val barcode: BarcodeStruct? = null,
    val logoText: String? = null,
    val backgroundColor: String? = null,
    val foregroundColor: String? = null,
    val labelColor: String? = null,
    val boardingPass: PassInfoStruct? = null,
    val storeCard: PassInfoStruct? = null,
    val generic: PassInfoStruct? = null,
    val eventTicket: PassInfoStruct? = null,
    val coupon: PassInfoStruct? = null,
    val logoPath: String? = null,
    val stripPath: String? = null,
    val footerPath: String? = null,
    val backgroundPath: String? = null,
    val thumbnailPath: String? = null,
    val translation: Map<String, String>? = null,
    val webServiceURL: String? = null,
    val authenticationToken: String? = null
)

/**
 * A pass can be updated only when it names its web service and the token to ask it with.
 */
fun canBeUpdated(pass: PkPassModel): Boolean =
    !pass.webServiceURL.isNullOrBlank() && !pass.authenticationToken.isNullOrBlank()

/**
 * 0xFF in the alpha byte serves both as the fallback colour and as the mask that makes every
 * parsed colour opaque.
 */
private const val BLACK = 0xFF000000.toInt()
/**
 * Allows one to three digits per component and free spacing; the 0–255 range is checked only after
 * parsing.
 */
private val rgbPattern = Regex("""rgb\(\s*(\d{1,3})\s*,\s*(\d{1,3})\s*,\s*(\d{1,3})\s*\)""", RegexOption.IGNORE_CASE)
private val hexPattern = Regex("#[0-9a-fA-F]{6}")

/**
 * Turns a pass.json colour ("rgb(r, g, b)" or "#RRGGBB") into an opaque ARGB int; anything else is
 * black.
 */
fun parseHexColor(color: String?): Int {
    val text = color?.trim() ?: return BLACK
    val rgb = rgbPattern.matchEntire(text)
    val parts = when {
        rgb != null -> rgb.groupValues.drop(1).map { it.toInt() }
        // Offsets 1, 3 and 5 skip the '#', so "#FF8000" gives 255, 128 and 0. matches needs the
        // whole string, so "#FFF" or eight hex digits give black.
        hexPattern.matches(text) -> listOf(1, 3, 5).map { text.substring(it, it + 2).toInt(16) }
        else -> return BLACK
    }
    /**
     * Only the rgb form can go above 255; for example, "rgb(300, 0, 0)" returns black.
     */
    if (parts.any { it > 255 }) return BLACK
    /**
     * For example, 255, 128 and 0 become 0xFFFF8000.
     */
    return BLACK or (parts[0] shl 16) or (parts[1] shl 8) or parts[2]
}
