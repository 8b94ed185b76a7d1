/*
 * Registers member injection for CardKeeperActivity through dagger.android. The subcomponent's
 * factory is bound into a map keyed by the activity class, which lets the injector look up the
 * entry for that class and create a CardKeeperActivitySubcomponent to inject the activity.
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.ui.base.CardKeeperActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = BindingsModule_ContributesCardKeeperActivity.CardKeeperActivitySubcomponent.class
)
public abstract class BindingsModule_ContributesCardKeeperActivity {
  /**
   * The private constructor blocks instantiation, since the module only declares abstract
   * bindings.
   */
  private BindingsModule_ContributesCardKeeperActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CardKeeperActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardKeeperActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CardKeeperActivitySubcomponent extends AndroidInjector<CardKeeperActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CardKeeperActivity> {
    }
  }
}
