/*
 * Supplies the PkPassApi by asking PkPassModule.Companion to create it from the injected Retrofit
 * instance. The API object is the pk-pass network interface that other pk-pass code can depend on.
 * No instance is cached, so each get() call reaches the module again.
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.pkpass.api.PkPassApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PkPassModule_Companion_ProvidePassApiFactory implements Factory<PkPassApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PkPassModule_Companion_ProvidePassApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PkPassApi get() {
    // Retrofit is fetched on every call, and the API is built from whatever instance the provider
    // returns.
    return providePassApi(retrofitProvider.get());
  }

  public static PkPassModule_Companion_ProvidePassApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PkPassModule_Companion_ProvidePassApiFactory(retrofitProvider);
  }

  public static PkPassApi providePassApi(Retrofit retrofit) {
    // Throws if the module returns a null API.
    return Preconditions.checkNotNullFromProvides(PkPassModule.Companion.providePassApi(retrofit));
  }
}
