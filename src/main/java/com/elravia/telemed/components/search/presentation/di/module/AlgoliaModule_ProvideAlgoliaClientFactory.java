/*
 * Supplies the Algolia Client from AlgoliaModule and calls the module again on each get().
 * DaggerSearchComponent wraps this factory in DoubleCheck, so the module is asked only once there.
 */
package com.elravia.telemed.components.search.presentation.di.module;

import com.algolia.search.saas.Client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlgoliaModule_ProvideAlgoliaClientFactory implements Factory<Client> {
  private final AlgoliaModule module;

  public AlgoliaModule_ProvideAlgoliaClientFactory(AlgoliaModule module) {
    this.module = module;
  }

  @Override
  public Client get() {
    return provideAlgoliaClient(module);
  }

  public static AlgoliaModule_ProvideAlgoliaClientFactory create(AlgoliaModule module) {
    return new AlgoliaModule_ProvideAlgoliaClientFactory(module);
  }

  public static Client provideAlgoliaClient(AlgoliaModule instance) {
    // A null client from the module becomes an immediate NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAlgoliaClient());
  }
}
