/*
 * Supplies TimeMapper objects, which need no dependencies. create() hands back one shared factory
 * kept in a nested holder class, created the first time that holder is touched. get() still builds
 * a new mapper on every call.
 */
package com.elravia.telemed.components.base.presentation.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimeMapper_Factory implements Factory<TimeMapper> {
  @Override
  public TimeMapper get() {
    return newInstance();
  }

  public static TimeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeMapper newInstance() {
    return new TimeMapper();
  }

  private static final class InstanceHolder {
    private static final TimeMapper_Factory INSTANCE = new TimeMapper_Factory();
  }
}
