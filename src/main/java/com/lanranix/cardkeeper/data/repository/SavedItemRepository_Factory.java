/*
 * Supplies SavedItemRepository instances by pulling a ScannedCodeService and a PkPassService from
 * their providers and passing both to the repository constructor. No instance is cached here, so
 * every get() call yields a new repository. Whether the two services are shared is decided by the
 * providers passed to the constructor or to create().
 */
package com.lanranix.cardkeeper.data.repository;

import com.lanranix.cardkeeper.barcode.service.ScannedCodeService;
import com.lanranix.cardkeeper.pkpass.service.PkPassService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedItemRepository_Factory implements Factory<SavedItemRepository> {
  private final Provider<ScannedCodeService> scannedCodeServiceProvider;

  private final Provider<PkPassService> pkPassServiceProvider;

  public SavedItemRepository_Factory(Provider<ScannedCodeService> scannedCodeServiceProvider,
      Provider<PkPassService> pkPassServiceProvider) {
    this.scannedCodeServiceProvider = scannedCodeServiceProvider;
    this.pkPassServiceProvider = pkPassServiceProvider;
  }

  @Override
  public SavedItemRepository get() {
    // The scanned-code service is fetched first and the pk-pass service second, and both are
    // fetched again on every call.
    return newInstance(scannedCodeServiceProvider.get(), pkPassServiceProvider.get());
  }

  public static SavedItemRepository_Factory create(
      Provider<ScannedCodeService> scannedCodeServiceProvider,
      Provider<PkPassService> pkPassServiceProvider) {
    return new SavedItemRepository_Factory(scannedCodeServiceProvider, pkPassServiceProvider);
  }

  public static SavedItemRepository newInstance(ScannedCodeService scannedCodeService,
      PkPassService pkPassService) {
    return new SavedItemRepository(scannedCodeService, pkPassService);
  }
}
