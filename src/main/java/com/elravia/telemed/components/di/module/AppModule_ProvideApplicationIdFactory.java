/*
 * Dagger factory for a String from AppModule.provideApplicationId. It delegates on every get() and
 * throws through checkNotNullFromProvides if the module returns null.
 */
package com.elravia.telemed.components.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationIdFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideApplicationIdFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApplicationId(module);
  }

  public static AppModule_ProvideApplicationIdFactory create(AppModule module) {
    return new AppModule_ProvideApplicationIdFactory(module);
  }

  public static String provideApplicationId(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationId());
  }
}
