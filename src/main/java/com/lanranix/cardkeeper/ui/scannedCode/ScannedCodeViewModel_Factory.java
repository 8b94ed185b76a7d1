/*
 * Builds ScannedCodeViewModel objects from two providers, one for a SavedStateHandle and one for a
 * ScannedCodeService. get resolves both and passes them to newInstance, which calls the
 * constructor with the handle first and the service second.
 */
package com.lanranix.cardkeeper.ui.scannedCode;

import androidx.lifecycle.SavedStateHandle;

import com.lanranix.cardkeeper.barcode.service.ScannedCodeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannedCodeViewModel_Factory implements Factory<ScannedCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ScannedCodeService> scannedCodeServiceProvider;

  public ScannedCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScannedCodeService> scannedCodeServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.scannedCodeServiceProvider = scannedCodeServiceProvider;
  }

  @Override
  public ScannedCodeViewModel get() {
    // Both providers are queried on every call, the handle first. Each get therefore returns a new
    // view model built from whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), scannedCodeServiceProvider.get());
  }

  public static ScannedCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScannedCodeService> scannedCodeServiceProvider) {
    return new ScannedCodeViewModel_Factory(savedStateHandleProvider, scannedCodeServiceProvider);
  }

  /**
   * Callers that already hold both objects can use this directly; the arguments go to the
   * constructor in the same order they are given.
   */
  public static ScannedCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      ScannedCodeService scannedCodeService) {
    return new ScannedCodeViewModel(savedStateHandle, scannedCodeService);
  }
}
