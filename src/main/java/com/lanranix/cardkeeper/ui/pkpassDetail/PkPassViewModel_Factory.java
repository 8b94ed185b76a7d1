/*
 * Creates PkPassViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * PkPassService and a PassWorkManager. create stores all three in a new factory; each call to get
 * resolves every provider and passes the values to newInstance, which calls the constructor.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail;

import androidx.lifecycle.SavedStateHandle;

import com.lanranix.cardkeeper.pkpass.service.PkPassService;
import com.lanranix.cardkeeper.util.PassWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PkPassViewModel_Factory implements Factory<PkPassViewModel> {
  /**
   * Holds the source of the SavedStateHandle; Hilt gives each view model its own handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PkPassService> pkPassServiceProvider;

  private final Provider<PassWorkManager> passWorkManagerProvider;

  public PkPassViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PkPassService> pkPassServiceProvider,
      Provider<PassWorkManager> passWorkManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.pkPassServiceProvider = pkPassServiceProvider;
    this.passWorkManagerProvider = passWorkManagerProvider;
  }

  @Override
  public PkPassViewModel get() {
    // Providers are resolved left to right in the order of the constructor's parameters. Each call
    // resolves all three again, so a second get fetches a new handle, service and manager from
    // their providers.
    return newInstance(savedStateHandleProvider.get(), pkPassServiceProvider.get(), passWorkManagerProvider.get());
  }

  public static PkPassViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PkPassService> pkPassServiceProvider,
      Provider<PassWorkManager> passWorkManagerProvider) {
    return new PkPassViewModel_Factory(savedStateHandleProvider, pkPassServiceProvider, passWorkManagerProvider);
  }

  /**
   * Builds from ready values; the arguments must follow the constructor's parameter order.
   */
  public static PkPassViewModel newInstance(SavedStateHandle savedStateHandle,
      PkPassService pkPassService, PassWorkManager passWorkManager) {
    return new PkPassViewModel(savedStateHandle, pkPassService, passWorkManager);
  }
}
