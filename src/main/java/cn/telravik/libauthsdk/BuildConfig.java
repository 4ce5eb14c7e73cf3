package cn.telravik.libauthsdk;

public final class BuildConfig {
  public static final int IS_TEST_AUTH = 0;
}
