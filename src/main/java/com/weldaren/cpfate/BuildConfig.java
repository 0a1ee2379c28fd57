package com.weldaren.cpfate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weldaren.cpfate";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "uncheck";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.2.0";
  public static final boolean PRIVACY_CHECK = false;
  // The backend host, read at each use: the system property cpfate.host points it elsewhere (e.g. at the backend stand-in).
  public static String host() {
    return System.getProperty("cpfate.host", "https://api.host.example/apiv1/");
  }
}
