/*
 * Supplies GuestCallViewModel objects, which take no arguments, through one shared factory from
 * create; get and newInstance each construct a fresh view model.
 */
package com.elravia.telemed.components.conversations.presentation.view_model;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GuestCallViewModel_Factory implements Factory<GuestCallViewModel> {
  @Override
  public GuestCallViewModel get() {
    return newInstance();
  }

  public static GuestCallViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GuestCallViewModel newInstance() {
    return new GuestCallViewModel();
  }

  // Lazy holder: INSTANCE is built once, on the first call to create.
  private static final class InstanceHolder {
    private static final GuestCallViewModel_Factory INSTANCE = new GuestCallViewModel_Factory();
  }
}
