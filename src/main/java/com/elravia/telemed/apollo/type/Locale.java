/*
 * Maps the EN and HE locale codes to constants, and safeValueOf turns any other string into
 * $UNKNOWN instead of throwing as valueOf would.
 */
package com.elravia.telemed.apollo.type;

/**
 * Type of locale.
 */
public enum Locale {
  /**
   * English
   */
  EN("EN"),

  /**
   * Hebrew
   */
  HE("HE"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Locale(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Locale safeValueOf(String rawValue) {
    for (Locale enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
