/*
 * Records what started a conversation: a participant, a dialer, or a future-appointment-consent
 * dialer, each by raw string, plus an $UNKNOWN fallback.
 */
package com.elravia.telemed.apollo.type;

public enum ConversationInitiatorType {
  PARTICIPANT("PARTICIPANT"),
  DIALER("DIALER"),
  FUTURE_APPOINTMENT_CONSENT_DIALER("FUTURE_APPOINTMENT_CONSENT_DIALER"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConversationInitiatorType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns the first constant whose raw string equals the argument, else $UNKNOWN.
   */
  public static ConversationInitiatorType safeValueOf(String rawValue) {
    for (ConversationInitiatorType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
