/*
 * Supplies Dagger with ParticipantDetailsConverter objects: get() delegates to newInstance(),
 * which builds a new converter each call. create() hands back one factory shared by every caller.
 */
package com.elravia.telemed.components.appointment_details.presentation.converter;

import dagger.internal.Factory;

public final class ParticipantDetailsConverter_Factory implements Factory<ParticipantDetailsConverter> {
  @Override
  public ParticipantDetailsConverter get() {
    return newInstance();
  }

  public static ParticipantDetailsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParticipantDetailsConverter newInstance() {
    return new ParticipantDetailsConverter();
  }

  /**
   * The shared factory is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ParticipantDetailsConverter_Factory INSTANCE = new ParticipantDetailsConverter_Factory();
  }
}
