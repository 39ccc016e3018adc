/*
 * Maps the three prerequisite status strings to constants, each keeping its raw value for sending;
 * safeValueOf returns $UNKNOWN when no raw value matches exactly, as with null or lowercase input.
 */
package com.elravia.telemed.apollo.type;

public enum FilePrerequisiteStatus {
  COMPLETE("COMPLETE"),
  INCOMPLETE("INCOMPLETE"),
  NO_PREREQUISITES("NO_PREREQUISITES"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FilePrerequisiteStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static FilePrerequisiteStatus safeValueOf(String rawValue) {
    for (FilePrerequisiteStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
