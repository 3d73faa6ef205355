package com.sydetec.autocallrecorder;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
