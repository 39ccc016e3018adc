/*
 * Lists the attachment kinds an upload can carry, each mapped to the exact string sent over
 * GraphQL, with $UNKNOWN as the fallback for strings this client does not recognize.
 */
package com.elravia.telemed.apollo.type;

/**
 * appointment attachment type
 */
@SuppressWarnings("all")
public enum UploadingType {
  CONSULTATION_ATTACHMENT("CONSULTATION_ATTACHMENT"),
  AUDIO_RECORDING("AUDIO_RECORDING"),
  REPORT("REPORT"),
  SUMMARY_PDF("SUMMARY_PDF"),
  TEMPLATE_HTML("TEMPLATE_HTML"),
  INTERNAL_IMAGE("INTERNAL_IMAGE"),
  SUMMARY("SUMMARY"),
  APPOINTMENT_ATTACHMENT("APPOINTMENT_ATTACHMENT"),
  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  UploadingType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans values() in order. Any unmatched string, including null, yields $UNKNOWN instead of
   * throwing as valueOf would.
   */
  public static UploadingType safeValueOf(String rawValue) {
    for (UploadingType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
