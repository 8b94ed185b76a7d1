/*
 * Creates ImportWorkManager objects from a Context supplied by a provider. get resolves the
 * provider and passes the result to newInstance, which calls the constructor.
 */
package com.lanranix.cardkeeper.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportWorkManager_Factory implements Factory<ImportWorkManager> {
  private final Provider<Context> contextProvider;

  public ImportWorkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImportWorkManager get() {
    // The Context is fetched again on each call, and each call builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static ImportWorkManager_Factory create(Provider<Context> contextProvider) {
    return new ImportWorkManager_Factory(contextProvider);
  }

  public static ImportWorkManager newInstance(Context context) {
    return new ImportWorkManager(context);
  }
}
