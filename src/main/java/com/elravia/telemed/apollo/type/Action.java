/*
 * Lists action values with their raw strings; safeValueOf maps an incoming string back to a
 * constant.
 */
package com.elravia.telemed.apollo.type;

public enum Action {
  READ("READ"),
  
  CREATE("CREATE"),
  
  UPDATE("UPDATE"),
  
  DELETE("DELETE"),
  
  ASSIGN("ASSIGN"),
  
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  Action(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  public static Action safeValueOf(String rawValue) {
    // Exact, case-sensitive scan; a null or unmatched string falls through to $UNKNOWN.
    for (Action enumValue : Action.values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
