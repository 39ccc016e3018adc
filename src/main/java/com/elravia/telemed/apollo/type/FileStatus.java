/*
 * Maps six file status strings to constants; safeValueOf scans values() in order and returns the
 * exact raw match, otherwise $UNKNOWN, so an unrecognised status never raises an exception.
 */
package com.elravia.telemed.apollo.type;

public enum FileStatus {
  PROCESSING("PROCESSING"),
  UPLOADED("UPLOADED"),
  DELETED("DELETED"),
  REJECTED("REJECTED"),
  TO_MOVE("TO_MOVE"),
  CREATED("CREATED"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FileStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static FileStatus safeValueOf(String rawValue) {
    for (FileStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
