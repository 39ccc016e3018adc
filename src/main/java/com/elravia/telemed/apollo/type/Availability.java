/*
 * Maps availability strings to constants: rawValue for output, and safeValueOf for parsing with an
 * $UNKNOWN fallback.
 */
package com.elravia.telemed.apollo.type;

public enum Availability {
  AVAILABLE("AVAILABLE"),

  UNAVAILABLE("UNAVAILABLE"),

  /**
   * An enum value representing unknown values.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Availability(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Only an exact, case-sensitive match selects AVAILABLE or UNAVAILABLE; anything else, null
   * included, gives $UNKNOWN.
   */
  public static Availability safeValueOf(String rawValue) {
    for (Availability enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
