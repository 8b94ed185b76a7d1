package com.lanranix.cardkeeper.pkpass.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored pass; id is the pass's serial number, so a newer version of a pass replaces the old row.
 */
@Entity
data class PkPassEntity(
    @PrimaryKey val id: String,
    val description: String,
    val organizationName: String,
    @Embedded(prefix = "barcode_") val barcode: BarcodeStruct?,
    val barcodes: List<BarcodeStruct>?,
    val passTypeIdentifier: String,
    val serialNumber: String,
    val logoText: String?,
    val expirationDate: String?,
    val relevantDate: String?,
    val backgroundColor: String?,
    val foregroundColor: String?,
    val labelColor: String?,
    val created: Long,
    val boardingPass: PassInfoStruct?,
    val storeCard: PassInfoStruct?,
    val generic: PassInfoStruct?,
    val eventTicket: PassInfoStruct?,
    val coupon: PassInfoStruct?,
    val logoPath: String?,
    val stripPath: String?,
    val footerPath: String?,
    val backgroundPath: String?,
    val thumbnailPath: String?,
    val translation: Map<String, String>?,
    val webServiceURL: String?,
    val authenticationToken: String?
)
