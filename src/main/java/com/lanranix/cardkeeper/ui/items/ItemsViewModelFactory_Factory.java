/*
 * Constructs ItemsViewModelFactory objects for Dagger, drawing a SavedItemRepository from the held
 * provider. create binds a provider once; get then fetches the repository at call time and routes
 * it through newInstance, which calls the constructor.
 */
package com.lanranix.cardkeeper.ui.items;

import com.lanranix.cardkeeper.data.repository.SavedItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsViewModelFactory_Factory implements Factory<ItemsViewModelFactory> {
  private final Provider<SavedItemRepository> savedItemRepositoryProvider;

  public ItemsViewModelFactory_Factory(
      Provider<SavedItemRepository> savedItemRepositoryProvider) {
    this.savedItemRepositoryProvider = savedItemRepositoryProvider;
  }

  @Override
  public ItemsViewModelFactory get() {
    // Nothing is cached here, so each returned factory gets whatever repository the provider
    // yields at that moment.
    return newInstance(savedItemRepositoryProvider.get());
  }

  public static ItemsViewModelFactory_Factory create(
      Provider<SavedItemRepository> savedItemRepositoryProvider) {
    return new ItemsViewModelFactory_Factory(savedItemRepositoryProvider);
  }

  /**
   * Builds directly from a repository the caller already has, bypassing the provider.
   */
  public static ItemsViewModelFactory newInstance(SavedItemRepository savedItemRepository) {
    return new ItemsViewModelFactory(savedItemRepository);
  }
}
