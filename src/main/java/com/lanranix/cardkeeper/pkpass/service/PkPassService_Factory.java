/*
 * Dagger Factory for PkPassService that holds providers for the Context, PkPassDao and Gson. The
 * factory caches nothing: every get asks all three providers again and builds a new PkPassService
 * through newInstance.
 */
package com.lanranix.cardkeeper.pkpass.service;

import android.content.Context;

import com.google.gson.Gson;
import com.lanranix.cardkeeper.pkpass.db.PkPassDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PkPassService_Factory implements Factory<PkPassService> {
  private final Provider<Context> contextProvider;

  private final Provider<PkPassDao> pkPassDaoProvider;

  private final Provider<Gson> gsonProvider;

  public PkPassService_Factory(Provider<Context> contextProvider,
      Provider<PkPassDao> pkPassDaoProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.pkPassDaoProvider = pkPassDaoProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PkPassService get() {
    return newInstance(contextProvider.get(), pkPassDaoProvider.get(), gsonProvider.get());
  }

  /**
   * Static construction path, equivalent to calling the constructor with the same three providers.
   */
  public static PkPassService_Factory create(Provider<Context> contextProvider,
      Provider<PkPassDao> pkPassDaoProvider, Provider<Gson> gsonProvider) {
    return new PkPassService_Factory(contextProvider, pkPassDaoProvider, gsonProvider);
  }

  /**
   * Builds the service straight from values, for callers that already hold them, without going
   * through any provider.
   */
  public static PkPassService newInstance(Context context, PkPassDao pkPassDao, Gson gson) {
    return new PkPassService(context, pkPassDao, gson);
  }
}
