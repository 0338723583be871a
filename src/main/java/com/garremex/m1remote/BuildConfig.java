package com.garremex.m1remote;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
