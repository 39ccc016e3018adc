/*
 * Maps the wire strings of a GraphQL enum to constants, with $UNKNOWN used for any string it does
 * not recognize.
 */
package com.elravia.telemed.apollo.type;

public enum AppointmentListFetchFields {
  APPOINTMENT_ID_AND_VERSION("APPOINTMENT_ID_AND_VERSION"),

  ALL("ALL"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppointmentListFetchFields(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans values() in order. A null or unmatched string yields $UNKNOWN, and so does the literal
   * string "$UNKNOWN".
   */
  public static AppointmentListFetchFields safeValueOf(String rawValue) {
    for (AppointmentListFetchFields enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
