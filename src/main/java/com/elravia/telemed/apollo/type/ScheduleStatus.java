/*
 * Lists the statuses a schedule can have, each mapped to the string used on the wire.
 */
package com.elravia.telemed.apollo.type;

/**
 * Schedule status enum
 */
public enum ScheduleStatus {
  CREATED("CREATED"),

  IN_PROGRESS("IN_PROGRESS"),

  COMPLETED("COMPLETED"),

  CANCELLED("CANCELLED"),

  DELETED("DELETED"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ScheduleStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches the exact, case-sensitive string. A null or unlisted value such as "completed" yields
   * $UNKNOWN instead of throwing.
   */
  public static ScheduleStatus safeValueOf(String rawValue) {
    for (ScheduleStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
