/*
 * Selects between the default prescription template and a customer-specific one by raw string.
 * safeValueOf maps any other string to $UNKNOWN.
 */
package com.elravia.telemed.apollo.type;

/**
 * Prescription template
 */
public enum PrescriptionTemplate {
  /**
   * Default template
   */
  PRESCRIPTION_DEFAULT("PRESCRIPTION_DEFAULT"),

  /**
   * Customer specific template
   */
  CLALIT_PRESCRIPTION("CLALIT_PRESCRIPTION"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PrescriptionTemplate(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PrescriptionTemplate safeValueOf(String rawValue) {
    for (PrescriptionTemplate enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        // The match is exact and case-sensitive, so "prescription_default" falls through to
        // $UNKNOWN.
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
