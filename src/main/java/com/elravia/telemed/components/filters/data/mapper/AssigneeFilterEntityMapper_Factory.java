/*
 * Produces AssigneeFilterEntityMapper objects through a single shared factory whose get() builds a
 * new mapper on every call.
 */
package com.elravia.telemed.components.filters.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unused",
    "WeakerAccess"
})
public final class AssigneeFilterEntityMapper_Factory implements Factory<AssigneeFilterEntityMapper> {
  @Override
  public AssigneeFilterEntityMapper get() {
    // No mapper is reused between calls; each get() goes through newInstance().
    return newInstance();
  }

  public static AssigneeFilterEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssigneeFilterEntityMapper newInstance() {
    return new AssigneeFilterEntityMapper();
  }

  // The JVM builds INSTANCE once, when create() first touches this holder, and every later call
  // reuses it.
  private static final class InstanceHolder {
    private static final AssigneeFilterEntityMapper_Factory INSTANCE = new AssigneeFilterEntityMapper_Factory();
  }
}
