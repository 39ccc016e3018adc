/*
 * Tracks a prescription as CREATED, SENT or DELETED by raw string. safeValueOf returns $UNKNOWN
 * for any other string, so callers get no exception.
 */
package com.elravia.telemed.apollo.type;

public enum PrescriptionStatus {
  CREATED("CREATED"),

  SENT("SENT"),

  DELETED("DELETED"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PrescriptionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PrescriptionStatus safeValueOf(String rawValue) {
    for (PrescriptionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
