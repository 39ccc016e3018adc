package com.elravia.telemed.apollo.type;

/**
 * Enumerates event subtypes: seven for conversation state changes and one for appointment
 * creation. Each is mapped to its wire string.
 */
public enum SubType {
  CONVERSATION_CREATED("CONVERSATION_CREATED"),

  CONVERSATION_DISCONNECTED("CONVERSATION_DISCONNECTED"),

  CONVERSATION_UNANSWERED("CONVERSATION_UNANSWERED"),

  CONVERSATION_ENDED("CONVERSATION_ENDED"),

  CONVERSATION_DECLINED("CONVERSATION_DECLINED"),

  CONVERSATION_PENDING("CONVERSATION_PENDING"),

  CONVERSATION_DROPPED("CONVERSATION_DROPPED"),

  APPOINTMENT_CREATED("APPOINTMENT_CREATED"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SubType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Scans all constants in turn. A null argument never matches and falls through to $UNKNOWN, and
   * the string "$UNKNOWN" maps to that constant.
   */
  public static SubType safeValueOf(String rawValue) {
    for (SubType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
