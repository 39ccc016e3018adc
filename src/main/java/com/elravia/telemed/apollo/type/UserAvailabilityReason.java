/*
 * Lists the reasons a user's availability can report, mapped one-to-one to their wire strings,
 * with $UNKNOWN absorbing any unrecognized string.
 */
package com.elravia.telemed.apollo.type;

/**
 * User availability reason
 */
@SuppressWarnings("all")
public enum UserAvailabilityReason {
  ACTIVE("ACTIVE"),
  ON_A_CALL("ON_A_CALL"),
  IN_WAITING_ROOM("IN_WAITING_ROOM"),
  SIGNED_OUT("SIGNED_OUT"),
  INACTIVE("INACTIVE"),
  NEVER_SIGNED_IN("NEVER_SIGNED_IN"),
  NOT_IN_SERVICE("NOT_IN_SERVICE"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UserAvailabilityReason(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "active" maps to $UNKNOWN, not ACTIVE. A null input
   * also yields $UNKNOWN.
   */
  public static UserAvailabilityReason safeValueOf(String rawValue) {
    for (UserAvailabilityReason enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
