/*
 * Holds the binding variable id constants, where _all, at 0, is the only one.
 */
package com.elravia.telemed.components;

public class BR {
  public static final int _all = 0;
}
