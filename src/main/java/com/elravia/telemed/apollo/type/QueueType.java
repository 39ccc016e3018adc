package com.elravia.telemed.apollo.type;

/**
 * Sets the type of request.
 */
public enum QueueType {
  /**
   * Walk in request.
   */
  WALK_IN("WALK_IN"),

  /**
   * Scheduled appointment.
   */
  SCHEDULED("SCHEDULED"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  QueueType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Unmatched or null raw values return $UNKNOWN, so a request type outside WALK_IN and SCHEDULED
   * never throws here.
   */
  public static QueueType safeValueOf(String rawValue) {
    for (QueueType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
