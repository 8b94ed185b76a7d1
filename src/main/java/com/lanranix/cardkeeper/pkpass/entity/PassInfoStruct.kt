package com.lanranix.cardkeeper.pkpass.entity

/**
 * The fields of one pass style (boardingPass, storeCard, generic, eventTicket, coupon) in pass.json.
 */
data class PassInfoStruct(
    val headerFields: List<FieldStruct>? = null,
    val primaryFields: List<FieldStruct>? = null,
    val secondaryFields: List<FieldStruct>? = null,
    val auxiliaryFields: List<FieldStruct>? = null,
    val backFields: List<FieldStruct>? = null,
    val transitType: String? = null
)

/**
 * One field of a pass; label and value may be keys into the pass's translations.
 */
data class FieldStruct(
    val key: String,
    val label: String? = null,
    val value: String? = null
)
