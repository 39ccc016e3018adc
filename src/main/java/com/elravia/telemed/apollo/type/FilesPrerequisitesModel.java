/*
 * Holds one known model, MINIMUM_UPLOADED_FILES, plus $UNKNOWN; safeValueOf returns $UNKNOWN for
 * any other string, including null, instead of throwing.
 */
package com.elravia.telemed.apollo.type;

public enum FilesPrerequisitesModel {
  MINIMUM_UPLOADED_FILES("MINIMUM_UPLOADED_FILES"),
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  FilesPrerequisitesModel(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static FilesPrerequisitesModel safeValueOf(String rawValue) {
    for (FilesPrerequisitesModel enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue))
        return enumValue; 
    } 
    return $UNKNOWN;
  }
}
