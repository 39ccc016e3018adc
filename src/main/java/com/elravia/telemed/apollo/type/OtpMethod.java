/*
 * Holds the single OTP method value, INTERNAL_OTP, and resolves raw strings to it through
 * safeValueOf, with $UNKNOWN for anything else.
 */
package com.elravia.telemed.apollo.type;

public enum OtpMethod {
  /**
   * Internal OTP
   */
  INTERNAL_OTP("INTERNAL_OTP"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  OtpMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static OtpMethod safeValueOf(String rawValue) {
    for (OtpMethod enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    // Also reached when the input is null.
    return $UNKNOWN;
  }
}
