/*
 * Enumerates cancellation methods: one named constant plus $UNKNOWN as the catch-all for any other
 * raw string.
 */
package com.elravia.telemed.apollo.type;

public enum CancellationMethod {
  HOURS_72_FROM_CREATION("HOURS_72_FROM_CREATION"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  CancellationMethod(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact string match over values(); a null or unlisted argument returns $UNKNOWN instead of
   * throwing.
   */
  public static CancellationMethod safeValueOf(String rawValue) {
    for (CancellationMethod enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
