/*
 * Exposes the true value from CreateViewModel_HiltModules.KeyModule as a Dagger Boolean factory.
 * The factory holds no state, so create hands every caller the one instance kept in
 * InstanceHolder.
 */
package com.lanranix.cardkeeper.ui.create;

import dagger.internal.Factory;

public final class CreateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to fit Factory<Boolean>.
    return provide();
  }

  public static CreateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final CreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
