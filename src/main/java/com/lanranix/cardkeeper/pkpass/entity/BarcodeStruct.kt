package com.lanranix.cardkeeper.pkpass.entity

/**
 * A barcode of pass.json; format is the PKBarcodeFormat name, e.g. "PKBarcodeFormatQR".
 */
data class BarcodeStruct(
    val altText: String?,
    val format: String,
    val message: String,
    val messageEncoding: String
)
