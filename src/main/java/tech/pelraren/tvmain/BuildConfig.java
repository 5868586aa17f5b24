package tech.pelraren.tvmain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "tech.pelraren.tvmain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mobileProduction";
  public static final int DEVICE_TYPE = 1;
  public static final String ENCRYPTION_VECTOR = "1234567812345678";
  public static final String ENCRYPTION_KEY = "<ENCRYPTION_KEY>";
  public static final boolean BT_LOGS_ENABLED = true;
  public static final String BT_YT_KEY = "YOUR_YOUTUBE_API_KEY";
  public static final String API_BASE_URL = "https://api.service.example/app/v1/Phone/";
}
