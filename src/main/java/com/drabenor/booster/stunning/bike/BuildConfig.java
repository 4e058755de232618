package com.drabenor.booster.stunning.bike;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
