/*
 * Supplies the Gson instance built by GsonModule.Companion.provideGson, which needs no inputs.
 */
package com.lanranix.cardkeeper.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static GsonModule_Companion_ProvideGsonFactory create() {
    // Every call returns the same factory object, which is fine because the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(GsonModule.Companion.provideGson());
  }

  /**
   * The holder class is loaded on the first create() call, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final GsonModule_Companion_ProvideGsonFactory INSTANCE = new GsonModule_Companion_ProvideGsonFactory();
  }
}
