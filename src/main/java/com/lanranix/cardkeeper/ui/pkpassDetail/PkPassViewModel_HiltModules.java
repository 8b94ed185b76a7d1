/*
 * Registers PkPassViewModel in Hilt's view model maps under one class key. BindsModule maps that
 * key to the instance as a ViewModel, and KeyModule maps the same key to true.
 */
package com.lanranix.cardkeeper.ui.pkpassDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PkPassViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private PkPassViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PkPassViewModel.class)
    public abstract ViewModel binds(PkPassViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PkPassViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
