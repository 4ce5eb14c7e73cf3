package com.telravik.server;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.telravik.server";
  public static final String BUILD_TYPE = "release";
  public static final String APP_ROOT_DIR_NAME = "sitework";
  public static final String APP_COMMON_HOST = "http://203.0.113.10:8082";
  public static final String APP_SAFETY_HOST = "http://203.0.113.10:8086";
  public static final String APP_H5_HOST = "http://app.workapp.example";
  public static final String APP_REALNAME_PLATFORM_HOST = "http://realname.workapp.example";
  public static final String APP_REALNAME_PLATFORM_HOST_2 = "http://realname.workapp.example";
  public static final String APP_VIDEO_PLATFORM_HOST = "http://v.workapp.example";
  public static final String APP_API_NEW = "https://tech.workapp.example";
}
