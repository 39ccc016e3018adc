/*
 * Supplies EnterGuestNameViewModel objects, which take no arguments: create returns one shared
 * factory, yet each get builds a new view model.
 */
package com.elravia.telemed.components.conversations.presentation.view_model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterGuestNameViewModel_Factory implements Factory<EnterGuestNameViewModel> {
  @Override
  public EnterGuestNameViewModel get() {
    return newInstance();
  }

  public static EnterGuestNameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterGuestNameViewModel newInstance() {
    return new EnterGuestNameViewModel();
  }

  // The JVM initializes this holder on first access to INSTANCE, so the shared factory is created
  // lazily and once.
  private static final class InstanceHolder {
    private static final EnterGuestNameViewModel_Factory INSTANCE = new EnterGuestNameViewModel_Factory();
  }
}
