package com.elravia.telemed.patient;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.femi.patient.nunion";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nuni";
  public static final int VERSION_CODE = 160104;
  public static final String VERSION_NAME = "16.1.4";
}
