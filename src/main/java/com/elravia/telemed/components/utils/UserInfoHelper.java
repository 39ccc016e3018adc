/*
 * Builds short initials from a first and last name. It takes the first letter of each when both
 * are non-empty, otherwise up to two letters of the one name that is present, otherwise an empty
 * string.
 */
package com.elravia.telemed.components.utils;

public class UserInfoHelper {

  public static String getUserIconText(String firstName, String lastName) {
    if (firstName == null && lastName == null) {
      return "";
    } else if (firstName == null) {
      return getFirstTwoLetters(lastName);
    } else if (lastName == null) {
      return getFirstTwoLetters(firstName);
    } else if (firstName.isEmpty() && lastName.isEmpty()) {
      return "";
    } else if (firstName.isEmpty()) {
      return getFirstTwoLetters(lastName);
    } else if (lastName.isEmpty()) {
      return getFirstTwoLetters(firstName);
    } else {
      // Example: "Anna" and "Berg" give "AB", while null and "Berg" give "Be".
      return firstName.substring(0, 1) + lastName.substring(0, 1);
    }
  }

  private static String getFirstTwoLetters(String input) {
    if (input == null) {
      return "";
    } else {
      return input.length() >= 2 ? input.substring(0, 2) : input;
    }
  }
}
