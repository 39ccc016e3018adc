/*
 * Defines three availability states plus $UNKNOWN, each carrying the raw string used in GraphQL.
 */
package com.elravia.telemed.apollo.type;

/**
 * User availability status
 */
@SuppressWarnings("all")
public enum UserAvailabilityStatus {
  AVAILABLE("AVAILABLE"),
  UNAVAILABLE("UNAVAILABLE"),
  AWAY("AWAY"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UserAvailabilityStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN for null or for any string that matches no rawValue, and never throws.
   */
  public static UserAvailabilityStatus safeValueOf(String rawValue) {
    for (UserAvailabilityStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
