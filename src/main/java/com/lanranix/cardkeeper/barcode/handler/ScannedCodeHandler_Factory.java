/*
 * Supplies ScannedCodeHandler instances by taking a ScannedCodeDao from the injected provider and
 * passing it to the handler's constructor. Each get() call asks the provider again and builds a
 * new handler, so whether handlers share one DAO depends on that provider.
 */
package com.lanranix.cardkeeper.barcode.handler;

import com.lanranix.cardkeeper.barcode.db.ScannedCodeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannedCodeHandler_Factory implements Factory<ScannedCodeHandler> {
  private final Provider<ScannedCodeDao> scannedCodeDaoProvider;

  public ScannedCodeHandler_Factory(Provider<ScannedCodeDao> scannedCodeDaoProvider) {
    this.scannedCodeDaoProvider = scannedCodeDaoProvider;
  }

  @Override
  public ScannedCodeHandler get() {
    return newInstance(scannedCodeDaoProvider.get());
  }

  public static ScannedCodeHandler_Factory create(
      Provider<ScannedCodeDao> scannedCodeDaoProvider) {
    return new ScannedCodeHandler_Factory(scannedCodeDaoProvider);
  }

  /**
   * Builds the handler straight from a DAO already in hand, without going through a provider.
   */
  public static ScannedCodeHandler newInstance(ScannedCodeDao scannedCodeDao) {
    return new ScannedCodeHandler(scannedCodeDao);
  }
}
