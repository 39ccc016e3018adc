/*
 * Names the four medication frequencies by their raw strings. safeValueOf scans all constants and
 * falls back to $UNKNOWN, so an unlisted value such as "WEEKLY" never throws.
 */
package com.elravia.telemed.apollo.type;

/**
 * Medication frequency
 */
public enum MedicationFrequency {
  /**
   * Never
   */
  NEVER("NEVER"),

  /**
   * Chronic
   */
  CHRONIC("CHRONIC"),

  /**
   * Permanent
   */
  PERMANENT("PERMANENT"),

  /**
   * Single use
   */
  SINGLE_USE("SINGLE_USE"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  MedicationFrequency(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static MedicationFrequency safeValueOf(String rawValue) {
    for (MedicationFrequency enumValue : values()) {
      // The match is case-sensitive and null never matches, so "chronic" or null yields $UNKNOWN.
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
