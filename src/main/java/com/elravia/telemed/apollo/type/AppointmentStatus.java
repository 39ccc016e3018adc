/*
 * Maps appointment status strings to constants and back: rawValue gives the string that is sent,
 * and safeValueOf does the reverse lookup.
 */
package com.elravia.telemed.apollo.type;

public enum AppointmentStatus {
  OPENED("OPENED"),

  COMPLETED("COMPLETED"),

  CANCELED("CANCELED"),

  DELETED("DELETED"),

  ONGOING("ONGOING"),

  COULD_NOT_CONNECT("COULD_NOT_CONNECT"),

  DRAFT("DRAFT"),

  /**
   * An enum value representing unknown values.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppointmentStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares against every constant in declaration order, so null, unknown or lowercase strings
   * yield $UNKNOWN instead of an exception.
   */
  public static AppointmentStatus safeValueOf(String rawValue) {
    for (AppointmentStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
