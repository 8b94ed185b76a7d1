/*
 * Creates ItemsViewModel instances for Dagger from a SavedItemRepository provider. create stores
 * the provider in a new factory; each get fetches a repository and passes it to newInstance, which
 * runs the ItemsViewModel constructor.
 */
package com.lanranix.cardkeeper.ui.items;

import com.lanranix.cardkeeper.data.repository.SavedItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsViewModel_Factory implements Factory<ItemsViewModel> {
  private final Provider<SavedItemRepository> savedItemRepositoryProvider;

  public ItemsViewModel_Factory(Provider<SavedItemRepository> savedItemRepositoryProvider) {
    this.savedItemRepositoryProvider = savedItemRepositoryProvider;
  }

  @Override
  public ItemsViewModel get() {
    // A fresh view model is built on every call; whether the repository is shared is decided by
    // the provider.
    return newInstance(savedItemRepositoryProvider.get());
  }

  public static ItemsViewModel_Factory create(
      Provider<SavedItemRepository> savedItemRepositoryProvider) {
    return new ItemsViewModel_Factory(savedItemRepositoryProvider);
  }

  public static ItemsViewModel newInstance(SavedItemRepository savedItemRepository) {
    return new ItemsViewModel(savedItemRepository);
  }
}
