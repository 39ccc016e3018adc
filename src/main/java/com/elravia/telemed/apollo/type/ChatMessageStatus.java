/*
 * Maps the six chat message states, NONE through DELETED, to identical raw strings, with $UNKNOWN
 * for anything unmatched.
 */
package com.elravia.telemed.apollo.type;

public enum ChatMessageStatus {
  NONE("NONE"),
  SENT("SENT"),
  DELIVERED("DELIVERED"),
  READ("READ"),
  EDITED("EDITED"),
  DELETED("DELETED"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ChatMessageStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unlike valueOf, this never throws: null or an unlisted string yields $UNKNOWN.
   */
  public static ChatMessageStatus safeValueOf(String rawValue) {
    for (ChatMessageStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
