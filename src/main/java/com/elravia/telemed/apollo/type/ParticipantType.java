/*
 * Distinguishes customer participants from provider participants. ParticipantInput writes the
 * chosen constant's rawValue, and safeValueOf maps unrecognized strings to $UNKNOWN.
 */
package com.elravia.telemed.apollo.type;

public enum ParticipantType {
  CUSTOMER("CUSTOMER"),

  PROVIDER("PROVIDER"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ParticipantType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static ParticipantType safeValueOf(String rawValue) {
    for (ParticipantType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        // The match is case-sensitive, so "provider" resolves to $UNKNOWN.
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
