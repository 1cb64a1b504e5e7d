package com.talnora.android.ddx;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
