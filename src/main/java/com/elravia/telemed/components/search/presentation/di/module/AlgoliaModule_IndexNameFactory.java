/*
 * Supplies the index name by asking AlgoliaModule on every get(), with no caching, and fails if
 * the module returns null.
 */
package com.elravia.telemed.components.search.presentation.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlgoliaModule_IndexNameFactory implements Factory<String> {
  private final AlgoliaModule module;

  public AlgoliaModule_IndexNameFactory(AlgoliaModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return indexName(module);
  }

  public static AlgoliaModule_IndexNameFactory create(AlgoliaModule module) {
    return new AlgoliaModule_IndexNameFactory(module);
  }

  public static String indexName(AlgoliaModule instance) {
    // checkNotNullFromProvides throws NullPointerException when indexName() returns null instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.indexName());
  }
}
