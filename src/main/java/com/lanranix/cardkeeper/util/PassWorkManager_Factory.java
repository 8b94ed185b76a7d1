/*
 * Creates PassWorkManager objects from a Context held in a provider. get resolves the provider,
 * and newInstance passes the Context to the constructor.
 */
package com.lanranix.cardkeeper.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassWorkManager_Factory implements Factory<PassWorkManager> {
  private final Provider<Context> contextProvider;

  public PassWorkManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PassWorkManager get() {
    // Every call resolves the Context again and returns a new PassWorkManager.
    return newInstance(contextProvider.get());
  }

  public static PassWorkManager_Factory create(Provider<Context> contextProvider) {
    return new PassWorkManager_Factory(contextProvider);
  }

  public static PassWorkManager newInstance(Context context) {
    return new PassWorkManager(context);
  }
}
