/*
 * Registers ImportScreenViewModel with Hilt's view model maps under one class key. BindsModule
 * exposes the view model as a ViewModel, and KeyModule records true for the same key.
 */
package com.lanranix.cardkeeper.ui.open;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImportScreenViewModel_HiltModules {
  /**
   * Private constructor: the class exists only to hold BindsModule and KeyModule.
   */
  private ImportScreenViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ImportScreenViewModel.class)
    public abstract ViewModel binds(ImportScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ImportScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
