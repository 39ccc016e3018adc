package com.elravia.telemed.apollo.type;

/**
 * How strictly provider availability is enforced.
 */
public enum QueueEnforcementType {
  /**
   * Provider availability is not enforced.
   */
  UNENFORCED("UNENFORCED"),

  /**
   * Provider availability is enforced.
   */
  ENFORCED("ENFORCED"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QueueEnforcementType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Case-sensitive exact match; lowercase "enforced" or null both return $UNKNOWN, which is
   * neither ENFORCED nor UNENFORCED.
   */
  public static QueueEnforcementType safeValueOf(String rawValue) {
    for (QueueEnforcementType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
