/*
 * Maps appointment state strings to constants and back: rawValue returns each constant's exact
 * string, and safeValueOf turns a received string into a constant.
 */
package com.elravia.telemed.apollo.type;

public enum AppointmentState {
  UPCOMING("UPCOMING"),

  OVERDUE("OVERDUE"),

  ONGOING("ONGOING"),

  COMPLETED("COMPLETED"),

  CANCELED("CANCELED"),

  COULD_NOT_CONNECT("COULD_NOT_CONNECT"),

  /**
   * An enum value representing unknown values.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppointmentState(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The scan is case-sensitive, so null or unmatched input such as "upcoming" returns $UNKNOWN
   * rather than throwing as valueOf would.
   */
  public static AppointmentState safeValueOf(String rawValue) {
    for (AppointmentState enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
