/*
 * Two-value assignment enum plus $UNKNOWN; rawValue yields the string form and safeValueOf parses
 * it back.
 */
package com.elravia.telemed.apollo.type;

public enum AssignmentType {
  ME("ME"),

  GROUP("GROUP"),

  /**
   * An enum value representing unknown values.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  AssignmentType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact-match lookup, so "me" or null returns $UNKNOWN and never an exception.
   */
  public static AssignmentType safeValueOf(String rawValue) {
    for (AssignmentType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
