/*
 * Supplies the HTTP logging level by handing the injected BuildInfo to
 * PkPassModule.Companion.provideLevel. That level becomes the input to the OkHttpClient factory,
 * so this factory links build information to how the pk-pass HTTP client logs traffic.
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.common.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class PkPassModule_Companion_ProvideLevelFactory implements Factory<HttpLoggingInterceptor.Level> {
  private final Provider<BuildInfo> buildInfoProvider;

  public PkPassModule_Companion_ProvideLevelFactory(Provider<BuildInfo> buildInfoProvider) {
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // BuildInfo is fetched anew on every call, and the level is recomputed from it each time.
    return provideLevel(buildInfoProvider.get());
  }

  public static PkPassModule_Companion_ProvideLevelFactory create(
      Provider<BuildInfo> buildInfoProvider) {
    return new PkPassModule_Companion_ProvideLevelFactory(buildInfoProvider);
  }

  public static HttpLoggingInterceptor.Level provideLevel(BuildInfo buildInfo) {
    // Fails with an exception if the module yields a null level.
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.provideLevel(buildInfo));
  }
}
