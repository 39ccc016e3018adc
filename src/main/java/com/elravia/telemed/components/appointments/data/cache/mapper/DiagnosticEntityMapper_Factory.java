/*
 * Produces DiagnosticEntityMapper objects for Dagger without dependencies. create() returns the
 * one lazily made InstanceHolder factory, and get() delegates to newInstance, which calls the
 * no-argument constructor each time.
 */
package com.elravia.telemed.components.appointments.data.cache.mapper;

import dagger.internal.Factory;

public final class DiagnosticEntityMapper_Factory implements Factory<DiagnosticEntityMapper> {
  @Override
  public DiagnosticEntityMapper get() {
    return newInstance();
  }

  public static DiagnosticEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiagnosticEntityMapper newInstance() {
    return new DiagnosticEntityMapper();
  }

  private static final class InstanceHolder {
    private static final DiagnosticEntityMapper_Factory INSTANCE = new DiagnosticEntityMapper_Factory();
  }
}
