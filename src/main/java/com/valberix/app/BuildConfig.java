package com.valberix.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valberix.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Qihoo";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.15.0";
}
