package com.elravia.telemed.apollo.type;

/**
 * State of provider.
 */
public enum ProviderState {
  /**
   * Provider is busy on conversation.
   */
  ON_CONVERSATION("ON_CONVERSATION"),

  /**
   * Provider is busy on appointment.
   */
  ON_APPOINTMENT("ON_APPOINTMENT"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ProviderState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Only the two busy states are listed; any other raw value or null gives $UNKNOWN rather than
   * throwing.
   */
  public static ProviderState safeValueOf(String rawValue) {
    for (ProviderState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
