package com.elravia.telemed.apollo.type;

/**
 * Possible roles scope enum
 */
public enum RoleScope {
  NA("NA"),

  /**
   * No rights for any resource
   */
  NONE("NONE"),

  /**
   * Permission apply for organization and organization units.
   */
  UNIT("UNIT"),

  /**
   * Permission apply for organization. Include units in scope too.
   */
  DEEP("DEEP"),

  /**
   * Permission apply for assignee organization and assignee organization units.
   */
  ASSIGNEE_UNIT("ASSIGNEE_UNIT"),

  /**
   * Permission apply for assignee organization. Include units in scope too.
   */
  ASSIGNEE_DEEP("ASSIGNEE_DEEP"),

  /**
   * Permission apply for value specified in db.
   */
  VALUE_BASED("VALUE_BASED"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  private RoleScope(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matching is exact and case-sensitive, so "unit", null or an unlisted scope returns $UNKNOWN.
   * That value is distinct from both NONE and NA, so a check for NONE does not catch it.
   */
  public static RoleScope safeValueOf(String rawValue) {
    for (RoleScope enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
