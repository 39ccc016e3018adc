/*
 * Supplies RemoteParticipantDataStore objects, which take no dependencies. Every get() or
 * newInstance() call constructs a new store, while create() always returns the one shared factory.
 */
package com.elravia.telemed.components.participant.data.source;

import dagger.internal.Factory;

public final class RemoteParticipantDataStore_Factory implements Factory<RemoteParticipantDataStore> {
  @Override
  public RemoteParticipantDataStore get() {
    return newInstance();
  }

  public static RemoteParticipantDataStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteParticipantDataStore newInstance() {
    return new RemoteParticipantDataStore();
  }

  /**
   * Initialized once, by class loading, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final RemoteParticipantDataStore_Factory INSTANCE = new RemoteParticipantDataStore_Factory();
  }
}
