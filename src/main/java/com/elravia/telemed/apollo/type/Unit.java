/*
 * Lists the units for schedule recurrence intervals, NONE through YEAR, each mapped to the wire
 * string of the same name.
 */
package com.elravia.telemed.apollo.type;

/**
 * Schedule recurrence interval enum
 */
public enum Unit {
  NONE("NONE"),

  DAY("DAY"),

  WEEK("WEEK"),

  MONTH("MONTH"),

  YEAR("YEAR"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Unit(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN rather than throwing when rawValue is null or unlisted.
   */
  public static Unit safeValueOf(String rawValue) {
    for (Unit enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
