/*
 * Provides the scanned-code database and its DAO to the graph.
 */
package com.lanranix.cardkeeper.di

import android.content.Context
import androidx.room.Room
import com.lanranix.cardkeeper.barcode.db.BarcodeDatabase
import com.lanranix.cardkeeper.barcode.db.ScannedCodeDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BarcodeModule {
    companion object {
        /**
         * Singleton, so the whole app shares one database and one invalidation tracker; the file
         * is barcodes.db, and no migrations are registered.
         */
        @Provides
        @Singleton
        fun provideDatabase(context: Context): BarcodeDatabase =
            Room.databaseBuilder(context, BarcodeDatabase::class.java, "barcodes.db").build()

        @Provides
        fun provideScannedCodeDao(db: BarcodeDatabase): ScannedCodeDao = db.scannedCodeDao()
    }
}
