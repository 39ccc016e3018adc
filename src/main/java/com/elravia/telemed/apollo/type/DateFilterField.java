/*
 * Maps date kinds to constants; safeValueOf matches raw strings exactly and maps anything
 * unmatched, including null, to $UNKNOWN.
 */
package com.elravia.telemed.apollo.type;

public enum DateFilterField {
  SCHEDULED("SCHEDULED"),
  CLOSED("CLOSED"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DateFilterField(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static DateFilterField safeValueOf(String rawValue) {
    for (DateFilterField enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
