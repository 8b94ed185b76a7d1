/*
 * Holds shared Gson-based Room converters for string maps.
 */
package com.lanranix.cardkeeper.common

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters shared across databases: the translation map is stored as JSON text.
 */
object TypeConverters {
    private val gson = Gson()
    /**
     * The TypeToken keeps the Map<String, String> type argument that erasure would drop, so Gson
     * builds a string map.
     */
    private val translationType = object : TypeToken<Map<String, String>>() {}.type

    /**
     * Null passes through in both directions; a map such as {en=Card} is stored as the text
     * {"en":"Card"}.
     */
    @TypeConverter
    fun fromTranslation(translation: Map<String, String>?): String? = translation?.let { gson.toJson(it) }

    @TypeConverter
    fun toTranslation(value: String?): Map<String, String>? = value?.let { gson.fromJson<Map<String, String>>(it, translationType) }
}
