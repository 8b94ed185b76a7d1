/*
 * Ready-made PkPassModel values for previews, one per pass style: a boarding pass, a generic
 * travel pass, a store card, an event ticket, and a generic pass with and without a barcode.
 * sampleFlight sets a header label that is a key of its translation map, where "gate_label" maps
 * to "Gate". Colors come both as rgb() and as #RRGGBB, so both notations appear. Each sample's id
 * equals its serial number and differs from the others.
 */
package com.lanranix.cardkeeper.util

import com.lanranix.cardkeeper.pkpass.entity.BarcodeStruct
import com.lanranix.cardkeeper.pkpass.entity.FieldStruct
import com.lanranix.cardkeeper.pkpass.entity.PassInfoStruct
import com.lanranix.cardkeeper.pkpass.model.PkPassModel

/** Sample passes for the previews; all data here is made up. */
val sampleFlight = PkPassModel(
    id = "FL-0001",
    description = "Boarding pass SA 123",
    organizationName = "Sample Air",
    passTypeIdentifier = "pass.example.flight",
    serialNumber = "FL-0001",
    barcode = BarcodeStruct("SA123 ROSSI/ANNA", "PKBarcodeFormatPDF417", "M1ROSSI/ANNA SA123 AAABBB", "iso-8859-1"),
    logoText = "Sample Air",
    backgroundColor = "rgb(22, 56, 110)",
    foregroundColor = "rgb(255, 255, 255)",
    labelColor = "rgb(170, 200, 240)",
    boardingPass = PassInfoStruct(
        headerFields = listOf(FieldStruct("gate", "gate_label", "B12")),
        primaryFields = listOf(FieldStruct("from", "Lisbon", "LIS"), FieldStruct("to", "Oslo", "OSL")),
        secondaryFields = listOf(FieldStruct("passenger", "Passenger", "Anna Rossi")),
        auxiliaryFields = listOf(FieldStruct("boarding", "Boarding", "09:40"), FieldStruct("seat", "Seat", "14C")),
        transitType = "PKTransitTypeAir"
    ),
    translation = mapOf("gate_label" to "Gate")
)

/**
 * A generic pass with an Aztec barcode whose first BarcodeStruct value is null. It has hex colors
 * and sets neither logoText nor labelColor.
 */
val sampleGenericTravel = PkPassModel(
    id = "TR-0002",
    description = "Train ticket",
    organizationName = "Sample Rail",
    passTypeIdentifier = "pass.example.rail",
    serialNumber = "TR-0002",
    barcode = BarcodeStruct(null, "PKBarcodeFormatAztec", "TR-0002", "iso-8859-1"),
    backgroundColor = "#2E7D32",
    foregroundColor = "#FFFFFF",
    generic = PassInfoStruct(
        primaryFields = listOf(FieldStruct("route", "Route", "Porto - Braga")),
        secondaryFields = listOf(FieldStruct("date", "Date", "2030-05-01"), FieldStruct("car", "Car", "3"))
    )
)

/**
 * The only sample with backFields and with a Code 128 barcode; its balance is the plain string
 * "12.50", not a number.
 */
val sampleStorePass = PkPassModel(
    id = "ST-0003",
    description = "Coffee card",
    organizationName = "Sample Coffee",
    passTypeIdentifier = "pass.example.store",
    serialNumber = "ST-0003",
    barcode = BarcodeStruct("1234 5678", "PKBarcodeFormatCode128", "12345678", "iso-8859-1"),
    logoText = "Sample Coffee",
    backgroundColor = "rgb(92, 64, 51)",
    foregroundColor = "rgb(255, 240, 220)",
    storeCard = PassInfoStruct(
        primaryFields = listOf(FieldStruct("balance", "Balance", "12.50")),
        backFields = listOf(FieldStruct("terms", "Terms", "Made-up terms for the preview."))
    )
)

/**
 * An eventTicket pass with a PDF417 barcode and hex colors; its row and seat secondary fields
 * match the first barcode value, "Row 5 Seat 12".
 */
val samplePdfPass = PkPassModel(
    id = "EV-0004",
    description = "Concert ticket",
    organizationName = "Sample Hall",
    passTypeIdentifier = "pass.example.event",
    serialNumber = "EV-0004",
    barcode = BarcodeStruct("Row 5 Seat 12", "PKBarcodeFormatPDF417", "EV-0004-R5-S12", "iso-8859-1"),
    backgroundColor = "#4A148C",
    foregroundColor = "#FFFFFF",
    eventTicket = PassInfoStruct(
        primaryFields = listOf(FieldStruct("event", "Event", "Spring Concert")),
        secondaryFields = listOf(FieldStruct("row", "Row", "5"), FieldStruct("seat", "Seat", "12"))
    )
)

/**
 * A light background with a dark foreground, the reverse of the other samples, and a QR barcode
 * with a null first value.
 */
val sampleGenericPass = PkPassModel(
    id = "GN-0005",
    description = "Member card",
    organizationName = "Sample Club",
    passTypeIdentifier = "pass.example.generic",
    serialNumber = "GN-0005",
    barcode = BarcodeStruct(null, "PKBarcodeFormatQR", "GN-0005", "iso-8859-1"),
    backgroundColor = "rgb(240, 240, 240)",
    foregroundColor = "rgb(20, 20, 20)",
    generic = PassInfoStruct(
        primaryFields = listOf(FieldStruct("member", "Member", "Alex Jordan")),
        auxiliaryFields = listOf(FieldStruct("since", "Member since", "2020"))
    )
)

/**
 * copy keeps the organization, colors and fields of sampleGenericPass and changes only the id,
 * serial and description, with the barcode set to null.
 */
val sampleGenericNoBarcodePass = sampleGenericPass.copy(
    id = "GN-0006",
    serialNumber = "GN-0006",
    description = "Member card without barcode",
    barcode = null
)
