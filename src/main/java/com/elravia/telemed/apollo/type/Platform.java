/*
 * Enumerates Android, iOS and web platforms by their raw strings. safeValueOf maps any other
 * string, including null, to $UNKNOWN.
 */
package com.elravia.telemed.apollo.type;

/**
 * Platform types
 */
public enum Platform {
  /**
   * Android
   */
  ANDROID("ANDROID"),

  /**
   * IOS
   */
  IOS("IOS"),

  /**
   * Web
   */
  WEB("WEB"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Platform(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order and returns the first constant whose rawValue equals the input.
   */
  public static Platform safeValueOf(String rawValue) {
    for (Platform enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
