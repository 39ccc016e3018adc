/*
 * Data-binding ID table holding only _all, ID 0, which stands for every bound property.
 */
package com.elravia.telemed.patient;

public class BR {
  public static final int _all = 0;
}
