/*
 * Supplies the OkHttpClient by passing the logging level from its provider to
 * PkPassModule.Companion.provideOkHttp. It is fed by the level factory, which depends on
 * BuildInfo, and it returns a new module call result on each get().
 */
package com.lanranix.cardkeeper.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class PkPassModule_Companion_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor.Level> levelProvider;

  public PkPassModule_Companion_ProvideOkHttpFactory(
      Provider<HttpLoggingInterceptor.Level> levelProvider) {
    this.levelProvider = levelProvider;
  }

  @Override
  public OkHttpClient get() {
    // The level is fetched first, then the client is built from it, so a change in what the level
    // provider returns is reflected in the next client created.
    return provideOkHttp(levelProvider.get());
  }

  public static PkPassModule_Companion_ProvideOkHttpFactory create(
      Provider<HttpLoggingInterceptor.Level> levelProvider) {
    return new PkPassModule_Companion_ProvideOkHttpFactory(levelProvider);
  }

  /**
   * Rejects a null client from the module with an exception.
   */
  public static OkHttpClient provideOkHttp(HttpLoggingInterceptor.Level level) {
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.provideOkHttp(level));
  }
}
