/*
 * Maps gender strings to constants; UNKNOWN is a real value matched from "UNKNOWN", while $UNKNOWN
 * is the fallback safeValueOf returns for unmatched or null input.
 */
package com.elravia.telemed.apollo.type;

public enum Gender {
  UNKNOWN("UNKNOWN"),
  MALE("MALE"),
  FEMALE("FEMALE"),
  OTHER("OTHER"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Gender(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static Gender safeValueOf(String rawValue) {
    for (Gender enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
