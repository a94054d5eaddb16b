/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.dortevia.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dortevia.mobile";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final java.util.concurrent.atomic.AtomicBoolean IS_TESTING = new java.util.concurrent.atomic.AtomicBoolean(false);
  // Field from default config.
  public static final int MIN_WEB_VIEW_VERSION = 60;
}
