/*
 * Supplies the BarcodeDatabase by passing an injected Context to
 * BarcodeModule.Companion.provideDatabase. The resulting database then feeds the scanned-code DAO
 * factory. This class keeps no instance of its own, so every get() call reaches the module method
 * again.
 */
package com.lanranix.cardkeeper.di;

import android.content.Context;

import com.lanranix.cardkeeper.barcode.db.BarcodeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BarcodeModule_Companion_ProvideDatabaseFactory implements Factory<BarcodeDatabase> {
  private final Provider<Context> contextProvider;

  public BarcodeModule_Companion_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BarcodeDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static BarcodeModule_Companion_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new BarcodeModule_Companion_ProvideDatabaseFactory(contextProvider);
  }

  public static BarcodeDatabase provideDatabase(Context context) {
    // The null check turns a null return from the module into an immediate exception rather than a
    // later failure in the DAO lookup.
    return Preconditions.checkNotNullFromProvides(BarcodeModule.Companion.provideDatabase(context));
  }
}
