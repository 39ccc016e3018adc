package com.elravia.telemed.apollo.type;

/**
 * Lists the summary templates, each mapped to its wire string, with $UNKNOWN for values the client
 * does not know.
 */
public enum SummaryTemplate {
  SUMMARY_DEFAULT("SUMMARY_DEFAULT"),

  CLALIT_DERMATOLOGY("CLALIT_DERMATOLOGY"),

  CLALIT_PEDIATRICS("CLALIT_PEDIATRICS"),

  CLALIT_FAMILY_MEDICINE("CLALIT_FAMILY_MEDICINE"),

  // Auto generated constant for unknown enum values
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  SummaryTemplate(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Matches exactly only. For example, "summary_default" or null returns $UNKNOWN.
   */
  public static SummaryTemplate safeValueOf(String rawValue) {
    for (SummaryTemplate enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
