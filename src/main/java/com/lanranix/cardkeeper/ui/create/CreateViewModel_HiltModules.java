/*
 * Registers CreateViewModel in Hilt's view model maps under one class key. BindsModule maps that
 * key to the instance, typed as ViewModel. KeyModule maps the same key to true.
 */
package com.lanranix.cardkeeper.ui.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two modules and is never created.
   */
  private CreateViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CreateViewModel.class)
    public abstract ViewModel binds(CreateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CreateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
