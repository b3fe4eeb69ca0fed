package com.zenrarel.qdf.expensereports;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenrarel.qdf.expensereports";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2024.1.1";

  public static final int VERSION_CODE = 96;

  public BuildConfig() {
  }
}
