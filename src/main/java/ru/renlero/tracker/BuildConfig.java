package ru.renlero.tracker;

public final class BuildConfig {
  public static final String API_VERSION = "2";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String LIBRARY_PACKAGE_NAME = "ru.renlero.tracker";
  
  public static final String VERSION_NAME = "6.9.0";
}
