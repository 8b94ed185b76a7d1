/*
 * Supplies the PkPassDao by taking a PkPassDatabase from its provider and asking
 * PkPassModule.Companion for the DAO. This links the Context-based database factory to code that
 * needs pk-pass persistence, with a fresh module call on each get().
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.pkpass.db.PkPassDao;
import com.lanranix.cardkeeper.pkpass.db.PkPassDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PkPassModule_Companion_ProvidePkPassDaoFactory implements Factory<PkPassDao> {
  private final Provider<PkPassDatabase> dbProvider;

  public PkPassModule_Companion_ProvidePkPassDaoFactory(Provider<PkPassDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PkPassDao get() {
    // The database provider is queried first on every call, so which database backs the DAO
    // depends on that provider.
    return providePkPassDao(dbProvider.get());
  }

  public static PkPassModule_Companion_ProvidePkPassDaoFactory create(
      Provider<PkPassDatabase> dbProvider) {
    return new PkPassModule_Companion_ProvidePkPassDaoFactory(dbProvider);
  }

  public static PkPassDao providePkPassDao(PkPassDatabase db) {
    // A null DAO from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.providePkPassDao(db));
  }
}
