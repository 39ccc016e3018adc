package com.elravia.telemed.components;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.elravia.telemed.components";
  public static final String BUILD_TYPE = "release";
  public static final Integer LIVESWITCH_VIDEO_HEIGHT = Integer.valueOf(768);
  public static final Integer LIVESWITCH_VIDEO_WIDTH = Integer.valueOf(1024);
  public static final Integer MAX_SUMMARY_DEFAULT_LENGTH = Integer.valueOf(5000);
  public static final Integer ORGANIZATION_ID = Integer.valueOf(300);
  public static final String ALGOLIA_INDEX_NAME = "AlgoliaIndexName";
  public static final String YARPA_SEARCHER = "YarpaSearcher";
}
