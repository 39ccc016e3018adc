/*
 * Names the two call join modes, MCU and SFU, plus a fallback for values the client does not
 * recognise.
 */
package com.elravia.telemed.apollo.type;

public enum CallJoinMode {
  MCU("MCU"),

  SFU("SFU"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CallJoinMode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive scan; "sfu" or null yields $UNKNOWN.
   */
  public static CallJoinMode safeValueOf(String rawValue) {
    for (CallJoinMode enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
