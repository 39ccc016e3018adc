/*
 * Converts appointment update status strings to constants via safeValueOf, and constants back to
 * strings via rawValue.
 */
package com.elravia.telemed.apollo.type;

public enum AppointmentUpdateStatus {
  UPDATED("UPDATED"),

  ADDED_TO_SCOPE("ADDED_TO_SCOPE"),

  REMOVED_FROM_SCOPE("REMOVED_FROM_SCOPE"),

  /**
   * An enum value representing unknown values.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AppointmentUpdateStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * String.equals with a null argument is false, so null input falls through to $UNKNOWN, as does
   * any unlisted value.
   */
  public static AppointmentUpdateStatus safeValueOf(String rawValue) {
    for (AppointmentUpdateStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
