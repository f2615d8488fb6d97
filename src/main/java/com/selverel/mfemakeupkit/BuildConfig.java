package com.selverel.mfemakeupkit;

/**
 * API information
 */
@SuppressWarnings("deprecation")
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.selverel.mfemakeupkit";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.selverel.mfemakeupkit";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 57;
  public static final String VERSION_NAME = "10.3.0";
  // Fields from build type: release
  public static final boolean LOG_ENABLED = false;
}
