/*
 * Declares the Room database over both entity tables and exposes its single DAO.
 */
package com.lanranix.cardkeeper.pkpass.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lanranix.cardkeeper.pkpass.entity.PassUpdateEntity
import com.lanranix.cardkeeper.pkpass.entity.PkPassEntity

/**
 * Changing an entity's columns without raising the version makes the next open fail Room's
 * identity check.
 */
@Database(entities = [PkPassEntity::class, PassUpdateEntity::class], version = 1, exportSchema = false)
@TypeConverters(PkPassConverters::class, com.lanranix.cardkeeper.common.TypeConverters::class)
abstract class PkPassDatabase : RoomDatabase() {
    abstract fun pkPassDao(): PkPassDao
}
