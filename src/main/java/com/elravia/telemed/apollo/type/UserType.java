/*
 * Lists the user kinds a login can carry, each mapped to the wire string the marshaller sends.
 */
package com.elravia.telemed.apollo.type;

import org.jetbrains.annotations.NotNull;

public enum UserType {
  PATIENT("PATIENT"),
  CLINICIAN("CLINICIAN"),
  ADMIN("ADMIN"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UserType(String rawValue) {
    this.rawValue = rawValue;
  }

  public @NotNull String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() for an equal raw string; an unmatched input such as "NURSE", or null, yields
   * $UNKNOWN instead of throwing.
   */
  public static @NotNull UserType safeValueOf(@NotNull String rawValue) {
    for (UserType enumValue : UserType.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
