package com.elravia.telemed.apollo.type;

/**
 * Client provider selection option.
 */
public enum ProviderSelectionType {
  /**
   * Provider selection is required.
   */
  REQUIRED("REQUIRED"),

  /**
   * Provider selection is optional.
   */
  OPTIONAL("OPTIONAL"),

  /**
   * Provider selection is disabled.
   */
  DISABLED("DISABLED"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ProviderSelectionType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * REQUIRED and OPTIONAL share raw values with PatientEmail but are distinct types; null or
   * unlisted strings return $UNKNOWN here.
   */
  public static ProviderSelectionType safeValueOf(String rawValue) {
    for (ProviderSelectionType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
