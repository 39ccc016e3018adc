/*
 * Names the two conversation kinds, VIDEO and AUDIO_EXTERNAL; CreateConversationInput sends the
 * chosen one as its raw string.
 */
package com.elravia.telemed.apollo.type;

public enum ConversationType {
  VIDEO("VIDEO"),
  AUDIO_EXTERNAL("AUDIO_EXTERNAL"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConversationType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null input gives $UNKNOWN rather than an exception.
   */
  public static ConversationType safeValueOf(String rawValue) {
    for (ConversationType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
