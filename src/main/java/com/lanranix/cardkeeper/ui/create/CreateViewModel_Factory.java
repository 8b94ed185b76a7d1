/*
 * Builds CreateViewModel instances for Dagger by taking a ScannedCodeService from a provider and
 * passing it to the view model's constructor. The static create binds a provider once, and get
 * resolves that provider on every call.
 */
package com.lanranix.cardkeeper.ui.create;

import com.lanranix.cardkeeper.barcode.service.ScannedCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateViewModel_Factory implements Factory<CreateViewModel> {
  private final Provider<ScannedCodeService> scannedCodeServiceProvider;

  public CreateViewModel_Factory(Provider<ScannedCodeService> scannedCodeServiceProvider) {
    this.scannedCodeServiceProvider = scannedCodeServiceProvider;
  }

  @Override
  public CreateViewModel get() {
    // The service is fetched per call and not cached here, so any sharing depends on the
    // provider's own scope.
    return newInstance(scannedCodeServiceProvider.get());
  }

  public static CreateViewModel_Factory create(
      Provider<ScannedCodeService> scannedCodeServiceProvider) {
    return new CreateViewModel_Factory(scannedCodeServiceProvider);
  }

  /**
   * Lets callers that already hold a service build the view model without a provider.
   */
  public static CreateViewModel newInstance(ScannedCodeService scannedCodeService) {
    return new CreateViewModel(scannedCodeService);
  }
}
