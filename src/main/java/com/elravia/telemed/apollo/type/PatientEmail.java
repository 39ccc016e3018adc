package com.elravia.telemed.apollo.type;

/**
 * Is patient email optional or required
 */
public enum PatientEmail {
  /**
   * Email is optional
   */
  OPTIONAL("OPTIONAL"),

  /**
   * Email is required
   */
  REQUIRED("REQUIRED"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PatientEmail(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN for null or unlisted values, so callers deciding whether email is needed must
   * handle that case explicitly.
   */
  public static PatientEmail safeValueOf(String rawValue) {
    for (PatientEmail enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
