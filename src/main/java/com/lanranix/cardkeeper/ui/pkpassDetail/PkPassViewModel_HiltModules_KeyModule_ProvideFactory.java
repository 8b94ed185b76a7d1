/*
 * Exposes the true value from PkPassViewModel_HiltModules.KeyModule as a Dagger Boolean factory.
 * The factory holds no state, so create returns the same instance to every caller.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail;

import dagger.internal.Factory;

public final class PkPassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static PkPassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PkPassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access from create.
   */
  private static final class InstanceHolder {
    private static final PkPassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PkPassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
