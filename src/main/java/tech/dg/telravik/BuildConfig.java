package tech.dg.telravik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "tech.dg.telravik";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 384;
  public static final String VERSION_NAME = "3.8.4";
}
