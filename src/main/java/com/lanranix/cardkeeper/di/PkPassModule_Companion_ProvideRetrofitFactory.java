/*
 * Supplies Retrofit to the DI graph by passing the resolved OkHttpClient and Gson to
 * PkPassModule's companion provider.
 */
package com.lanranix.cardkeeper.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit from the OkHttp client and Gson through the module's companion object. Every
 * get() resolves both providers and calls provideRetrofit again.
 */
public final class PkPassModule_Companion_ProvideRetrofitFactory implements Factory<Retrofit> {
  /**
   * The providers are resolved only inside get(), so whether the client is shared depends on the
   * provider passed in, not on this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public PkPassModule_Companion_ProvideRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get(), gsonProvider.get());
  }

  public static PkPassModule_Companion_ProvideRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new PkPassModule_Companion_ProvideRetrofitFactory(okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
    // Throws NullPointerException if the module method returns null, so a null Retrofit never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.provideRetrofit(okHttpClient, gson));
  }
}
