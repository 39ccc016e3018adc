/*
 * Separates patient clients from clinician clients by raw string. safeValueOf returns $UNKNOWN
 * rather than throwing when a string matches no constant, for instance lowercase "patient".
 */
package com.elravia.telemed.apollo.type;

/**
 * Types of platform clients
 */
public enum PlatformClientType {
  /**
   * Patient
   */
  PATIENT("PATIENT"),

  /**
   * Clinician
   */
  CLINICIAN("CLINICIAN"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  /**
   * Each constant is given a rawValue identical to its name.
   */
  PlatformClientType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PlatformClientType safeValueOf(String rawValue) {
    for (PlatformClientType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
