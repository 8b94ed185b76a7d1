/*
 * Returns KeyModule.provide's constant true as a Boolean through Dagger's Factory interface, using
 * one shared instance of this class.
 */
package com.lanranix.cardkeeper.ui.scannedCode;

import dagger.internal.Factory;

public final class ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first use, so the single instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScannedCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannedCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
