/*
 * Lists ten conversation states, such as CREATED, CONNECTING, IN_PROGRESS and ENDED, each with an
 * identical raw string, and $UNKNOWN for unlisted values.
 */
package com.elravia.telemed.apollo.type;

public enum ConversationStatus {
  CONNECTING("CONNECTING"),
  IN_PROGRESS("IN_PROGRESS"),
  ENDED("ENDED"),
  DISCONNECTED("DISCONNECTED"),
  FAILED("FAILED"),
  UNANSWERED("UNANSWERED"),
  DECLINED("DECLINED"),
  CREATED("CREATED"),
  PENDING("PENDING"),
  DROPPED("DROPPED"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConversationStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Null or any string outside the ten maps to $UNKNOWN.
   */
  public static ConversationStatus safeValueOf(String rawValue) {
    for (ConversationStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
