package com.elravia.telemed.apollo.type;

/**
 * Used in sorting request - defines sort property direction - ascending/descending
 */
public enum SortDirection {
  ASC("ASC"),

  DESC("DESC"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SortDirection(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is case-sensitive, so "asc", null or an unlisted value returns $UNKNOWN, which is
   * neither ASC nor DESC.
   */
  public static SortDirection safeValueOf(String rawValue) {
    for (SortDirection enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
