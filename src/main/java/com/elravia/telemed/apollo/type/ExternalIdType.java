/*
 * Maps external identifier type strings to constants; safeValueOf makes an exact, case-sensitive
 * match on raw values and returns $UNKNOWN for anything else, including null.
 */
package com.elravia.telemed.apollo.type;

public enum ExternalIdType {
  POLICY("POLICY"),
  LICENSE("LICENSE"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExternalIdType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ExternalIdType safeValueOf(String rawValue) {
    for (ExternalIdType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
