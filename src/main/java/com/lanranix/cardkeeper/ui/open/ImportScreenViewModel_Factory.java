/*
 * Produces ImportScreenViewModel instances for Dagger, supplying an ImportWorkManager taken from a
 * provider. create wraps the provider in a new factory; get resolves the provider on every call
 * and forwards the result to newInstance, which invokes the constructor.
 */
package com.lanranix.cardkeeper.ui.open;

import com.lanranix.cardkeeper.util.ImportWorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportScreenViewModel_Factory implements Factory<ImportScreenViewModel> {
  private final Provider<ImportWorkManager> importWorkManagerProvider;

  public ImportScreenViewModel_Factory(
      Provider<ImportWorkManager> importWorkManagerProvider) {
    this.importWorkManagerProvider = importWorkManagerProvider;
  }

  @Override
  public ImportScreenViewModel get() {
    // The manager is looked up at call time, not at factory creation, so the provider is consulted
    // once per view model.
    return newInstance(importWorkManagerProvider.get());
  }

  public static ImportScreenViewModel_Factory create(
      Provider<ImportWorkManager> importWorkManagerProvider) {
    return new ImportScreenViewModel_Factory(importWorkManagerProvider);
  }

  public static ImportScreenViewModel newInstance(ImportWorkManager importWorkManager) {
    return new ImportScreenViewModel(importWorkManager);
  }
}
