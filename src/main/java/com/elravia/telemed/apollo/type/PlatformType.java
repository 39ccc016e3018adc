/*
 * Lists web, Android, iOS and mobile platform values. Raw strings are resolved through a
 * case-sensitive scan in safeValueOf that falls back to $UNKNOWN for unknown or null input.
 */
package com.elravia.telemed.apollo.type;

/**
 * Platform types
 */
public enum PlatformType {
  /**
   * Web
   */
  WEB("WEB"),

  /**
   * Android
   */
  ANDROID("ANDROID"),

  /**
   * IOS
   */
  IOS("IOS"),

  /**
   * Mobile
   */
  MOBILE("MOBILE"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  PlatformType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static PlatformType safeValueOf(String rawValue) {
    for (PlatformType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
