/*
 * Registers ItemsViewModel in Hilt's view model maps under one class key. BindsModule exposes the
 * instance as a ViewModel under that key, while KeyModule maps the same key to true.
 */
package com.lanranix.cardkeeper.ui.items;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemsViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the nested modules.
   */
  private ItemsViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ItemsViewModel.class)
    public abstract ViewModel binds(ItemsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ItemsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
