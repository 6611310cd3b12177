package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.velvenix.trip";
  public static final String BUILD_TYPE = "release";
  public static final String SUFFIX = "_lvju";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.7";
  public static final boolean ENABLE_LOG = false;
}
