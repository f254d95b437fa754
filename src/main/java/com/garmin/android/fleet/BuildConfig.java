package com.garmin.android.fleet;

public final class BuildConfig {
}
