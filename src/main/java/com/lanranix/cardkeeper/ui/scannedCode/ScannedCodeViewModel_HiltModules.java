/*
 * Adds ScannedCodeViewModel to two Dagger maps under a lazy class key: BindsModule exposes the
 * instance as a ViewModel, and KeyModule supplies a constant true for the same key.
 */
package com.lanranix.cardkeeper.ui.scannedCode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScannedCodeViewModel_HiltModules {
  private ScannedCodeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The private constructor blocks instantiation, so only the module's abstract method is used.
     */
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ScannedCodeViewModel.class)
    public abstract ViewModel binds(ScannedCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ScannedCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
