/*
 * One saved code: id is the caller-chosen primary key, createdAt orders the list newest first, and
 * both enums are stored by name.
 */
package com.lanranix.cardkeeper.barcode.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType

@Entity
data class ScannedCodeEntity(
    @PrimaryKey val id: Int,
    val barcodeFormat: BarcodeFormat,
    val code: String,
    val createdAt: Long,
    val title: String,
    val codeType: ParsedResultType
)
