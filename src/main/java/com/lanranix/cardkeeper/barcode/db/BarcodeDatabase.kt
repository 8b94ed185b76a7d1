/*
 * Declares the scanned-code Room database at schema version 1, with one table and one DAO
 * accessor.
 */
package com.lanranix.cardkeeper.barcode.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanranix.cardkeeper.barcode.entity.ScannedCodeEntity

/**
 * The scanned and typed-in codes. Room stores the two enum columns by their names, so no type
 * converter is declared.
 */
@Database(entities = [ScannedCodeEntity::class], version = 1, exportSchema = false)
abstract class BarcodeDatabase : RoomDatabase() {
    abstract fun scannedCodeDao(): ScannedCodeDao
}
