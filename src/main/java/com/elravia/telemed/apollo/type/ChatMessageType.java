/*
 * Maps the five chat message kinds, from plain MESSAGE to FILE, to identical raw strings, with
 * $UNKNOWN as the fallback.
 */
package com.elravia.telemed.apollo.type;

public enum ChatMessageType {
  MESSAGE("MESSAGE"),
  SYMPTOM("SYMPTOM"),
  SYSTEM("SYSTEM"),
  ACTION_DIALOG("ACTION_DIALOG"),
  FILE("FILE"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChatMessageType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Linear, case-sensitive lookup; "file" would return $UNKNOWN, not FILE.
   */
  public static ChatMessageType safeValueOf(String rawValue) {
    for (ChatMessageType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
