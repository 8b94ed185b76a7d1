/*
 * Supplies the PkPassDatabase by passing an injected Context to
 * PkPassModule.Companion.provideDatabase. The PkPassDao factory consumes the resulting database.
 * This class stores nothing, so each get() call runs the module method again.
 */
package com.lanranix.cardkeeper.di;

import android.content.Context;

import com.lanranix.cardkeeper.pkpass.db.PkPassDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PkPassModule_Companion_ProvideDatabaseFactory implements Factory<PkPassDatabase> {
  private final Provider<Context> contextProvider;

  public PkPassModule_Companion_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PkPassDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static PkPassModule_Companion_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new PkPassModule_Companion_ProvideDatabaseFactory(contextProvider);
  }

  public static PkPassDatabase provideDatabase(Context context) {
    // A null return from the module is rejected here with an exception before any caller can use
    // it.
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.provideDatabase(context));
  }
}
