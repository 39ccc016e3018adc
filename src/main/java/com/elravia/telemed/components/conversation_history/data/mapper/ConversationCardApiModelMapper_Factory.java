/*
 * Factory for ConversationCardApiModelMapper, which needs no dependencies; create hands out one
 * shared factory, while get builds a new mapper on each call.
 */
package com.elravia.telemed.components.conversation_history.data.mapper;

import dagger.internal.Factory;

public final class ConversationCardApiModelMapper_Factory implements Factory<ConversationCardApiModelMapper> {
  @Override
  public ConversationCardApiModelMapper get() {
    return newInstance();
  }

  public static ConversationCardApiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationCardApiModelMapper newInstance() {
    return new ConversationCardApiModelMapper();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE only when create first touches this class, and no
   * locking is needed.
   */
  private static final class InstanceHolder {
    private static final ConversationCardApiModelMapper_Factory INSTANCE = new ConversationCardApiModelMapper_Factory();
  }
}
