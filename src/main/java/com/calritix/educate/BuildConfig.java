package com.calritix.educate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.xiyuebaozang";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.3.2";
  public static final String APP_NAME = "喜悦宝藏";
  public static final boolean LOG_ENABLE = true;
  public static final String application_Id = "com.example.xiyuebaozang";
  public static final String HOST_URL = "https://video.example/";
  public static final String TTAD_APPID = "YOUR_TTAD_APP_ID";
  public static final String AD_FULL_INTERSTITIAL_ID = "";
  public static final String CERTIFICATE = "release.jks";
  public static final String PRIVACY_URL = "https://api.example/privacy_policy";
  public static final String USER_URL = "https://api.example/user_agreement";
}
