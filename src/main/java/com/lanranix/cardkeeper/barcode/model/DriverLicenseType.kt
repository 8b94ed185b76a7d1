/*
 * Holds a licence's name fields and joins them into one display name.
 */
package com.lanranix.cardkeeper.barcode.model

/**
 * The name fields of a driver licence read from its AAMVA text; a missing field is empty.
 */
data class DriverLicenseType(
    val firstName: String,
    val middleName: String,
    val familyName: String,
) {
    /**
     * Blank parts are dropped before joining: ("ANN", "", "ROE") gives "ANN ROE", with no double
     * space.
     */
    val fullName: String
        get() = listOf(firstName, middleName, familyName).filter { it.isNotBlank() }.joinToString(" ")
}
