/*
 * Holds the same ten states as ConversationStatus plus NO_CONVERSATION, giving eleven filter
 * values, each with an identical raw string and an $UNKNOWN fallback.
 */
package com.elravia.telemed.apollo.type;

public enum ConversationStatusFilter {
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
  NO_CONVERSATION("NO_CONVERSATION"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConversationStatusFilter(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Exact, case-sensitive match over all eleven constants and $UNKNOWN; null or anything else
   * returns $UNKNOWN.
   */
  public static ConversationStatusFilter safeValueOf(String rawValue) {
    for (ConversationStatusFilter enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
