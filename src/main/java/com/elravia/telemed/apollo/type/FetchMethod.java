/*
 * Maps the raw strings PENDING_APPOINTMENTS_ONLY and PENDING_APPOINTMENTS_FIRST to constants;
 * safeValueOf compares exactly, so lowercase input or null maps to $UNKNOWN instead of throwing.
 */
package com.elravia.telemed.apollo.type;

public enum FetchMethod {
  PENDING_APPOINTMENTS_ONLY("PENDING_APPOINTMENTS_ONLY"),
  PENDING_APPOINTMENTS_FIRST("PENDING_APPOINTMENTS_FIRST"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FetchMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static FetchMethod safeValueOf(String rawValue) {
    for (FetchMethod enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
