/*
 * Declares the method Hilt calls to inject dependencies into CardKeeperActivity.
 */
package com.lanranix.cardkeeper.ui.base;

public interface CardKeeperActivity_GeneratedInjector {
  void injectCardKeeperActivity(CardKeeperActivity cardKeeperActivity);
}
