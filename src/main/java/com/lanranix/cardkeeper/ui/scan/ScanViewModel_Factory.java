/*
 * Builds ScanViewModel objects on request: get asks the held provider for a ScannedCodeService and
 * hands it to newInstance, which calls the constructor.
 */
package com.lanranix.cardkeeper.ui.scan;

import com.lanranix.cardkeeper.barcode.service.ScannedCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanViewModel_Factory implements Factory<ScanViewModel> {
  private final Provider<ScannedCodeService> scannedCodeServiceProvider;

  public ScanViewModel_Factory(Provider<ScannedCodeService> scannedCodeServiceProvider) {
    this.scannedCodeServiceProvider = scannedCodeServiceProvider;
  }

  @Override
  public ScanViewModel get() {
    // The provider is asked again on each call, so every get returns a new view model; whether the
    // service inside is shared depends on how that provider is scoped.
    return newInstance(scannedCodeServiceProvider.get());
  }

  public static ScanViewModel_Factory create(
      Provider<ScannedCodeService> scannedCodeServiceProvider) {
    return new ScanViewModel_Factory(scannedCodeServiceProvider);
  }

  public static ScanViewModel newInstance(ScannedCodeService scannedCodeService) {
    return new ScanViewModel(scannedCodeService);
  }
}
