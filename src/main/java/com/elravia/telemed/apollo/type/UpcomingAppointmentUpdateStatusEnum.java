/*
 * Tags an upcoming-appointment update as ADDED or REMOVED, with $UNKNOWN covering any other wire
 * string.
 */
package com.elravia.telemed.apollo.type;

public enum UpcomingAppointmentUpdateStatusEnum {
  ADDED("ADDED"),

  REMOVED("REMOVED"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UpcomingAppointmentUpdateStatusEnum(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Compares raw strings exactly, so "added" or null maps to $UNKNOWN.
   */
  public static UpcomingAppointmentUpdateStatusEnum safeValueOf(String rawValue) {
    for (UpcomingAppointmentUpdateStatusEnum enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
