package com.selverel.mfemakeupkit.shadematch;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selverel.mfemakeupkit.shadematch";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.selverel.mfemakeupkit.shadematch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "retail";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "3.0.2-retail";
}
