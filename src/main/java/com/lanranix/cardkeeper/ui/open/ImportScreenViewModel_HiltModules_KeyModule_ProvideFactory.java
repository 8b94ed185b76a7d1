/*
 * Wraps KeyModule's true result for ImportScreenViewModel as a Dagger Boolean factory. Because it
 * keeps no state, create returns one shared instance held by InstanceHolder.
 */
package com.lanranix.cardkeeper.ui.open;

import dagger.internal.Factory;

public final class ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive from provide to match Factory<Boolean>.
    return provide();
  }

  public static ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once by the JVM, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
