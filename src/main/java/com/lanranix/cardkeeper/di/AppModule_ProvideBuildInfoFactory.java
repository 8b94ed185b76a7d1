/*
 * Exposes the BuildInfo that AppModule provides, so other bindings such as the HTTP logging level
 * can depend on it.
 */
package com.lanranix.cardkeeper.di;

import com.lanranix.cardkeeper.common.BuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBuildInfoFactory implements Factory<BuildInfo> {
  /**
   * The module instance whose provideBuildInfo is called on each get().
   */
  private final AppModule module;

  public AppModule_ProvideBuildInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildInfo get() {
    return provideBuildInfo(module);
  }

  public static AppModule_ProvideBuildInfoFactory create(AppModule module) {
    return new AppModule_ProvideBuildInfoFactory(module);
  }

  public static BuildInfo provideBuildInfo(AppModule instance) {
    // checkNotNullFromProvides throws if provideBuildInfo returns null, so consumers never receive
    // a null BuildInfo.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildInfo());
  }
}
