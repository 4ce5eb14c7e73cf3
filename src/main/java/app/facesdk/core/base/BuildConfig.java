package app.facesdk.core.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "net.belrerix.facesdk.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "telravik";
  public static final int VERSION_CODE = 20220413;
  public static final String VERSION_NAME = "2.4.8";
}
