/*
 * Supplies the ScannedCodeDao by taking a BarcodeDatabase from its provider and asking
 * BarcodeModule.Companion for the DAO. It sits between the database factory and
 * ScannedCodeHandler_Factory, linking Context, then database, then DAO, then handler.
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.barcode.db.BarcodeDatabase;
import com.lanranix.cardkeeper.barcode.db.ScannedCodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_Companion_ProvideScannedCodeDaoFactory implements Factory<ScannedCodeDao> {
  private final Provider<BarcodeDatabase> dbProvider;

  public BarcodeModule_Companion_ProvideScannedCodeDaoFactory(
      Provider<BarcodeDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ScannedCodeDao get() {
    // The database provider is queried on every call, so a provider that returns a new database
    // each time would also give a DAO bound to a new database each time.
    return provideScannedCodeDao(dbProvider.get());
  }

  public static BarcodeModule_Companion_ProvideScannedCodeDaoFactory create(
      Provider<BarcodeDatabase> dbProvider) {
    return new BarcodeModule_Companion_ProvideScannedCodeDaoFactory(dbProvider);
  }

  /**
   * Fails with an exception if the module returns a null DAO.
   */
  public static ScannedCodeDao provideScannedCodeDao(BarcodeDatabase db) {
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideScannedCodeDao(db));
  }
}
