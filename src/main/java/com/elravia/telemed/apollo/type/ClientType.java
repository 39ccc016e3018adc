/*
 * Names the three client applications, admin console, clinician portal and patient portal, by raw
 * string, with $UNKNOWN for anything else.
 */
package com.elravia.telemed.apollo.type;

public enum ClientType {
  ADMIN_CONSOLE("ADMIN_CONSOLE"),
  CLINICIAN_PORTAL("CLINICIAN_PORTAL"),
  PATIENT_PORTAL("PATIENT_PORTAL"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ClientType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or unmatched input falls through the loop to $UNKNOWN.
   */
  public static ClientType safeValueOf(String rawValue) {
    for (ClientType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
