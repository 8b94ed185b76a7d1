/*
 * Converts barcode lists and pass-style structs to and from JSON text with one shared Gson,
 * keeping null as null in both directions.
 */
package com.lanranix.cardkeeper.pkpass.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanranix.cardkeeper.pkpass.entity.BarcodeStruct
import com.lanranix.cardkeeper.pkpass.entity.PassInfoStruct

/**
 * Room converters for the pass's structured columns, stored as JSON text.
 */
object PkPassConverters {
    private val gson = Gson()
    /**
     * The TypeToken keeps the element type, so Gson builds BarcodeStruct items instead of generic
     * maps.
     */
    private val barcodeListType = object : TypeToken<List<BarcodeStruct>>() {}.type

    @TypeConverter
    fun fromBarcodeList(barcodes: List<BarcodeStruct>?): String? = barcodes?.let { gson.toJson(it) }

    @TypeConverter
    fun toBarcodeList(value: String?): List<BarcodeStruct>? = value?.let { gson.fromJson<List<BarcodeStruct>>(it, barcodeListType) }

    @TypeConverter
    fun fromPassInfo(passInfo: PassInfoStruct?): String? = passInfo?.let { gson.toJson(it) }

    @TypeConverter
    fun toPassInfo(value: String?): PassInfoStruct? = value?.let { gson.fromJson(it, PassInfoStruct::class.java) }
}
