package com.talnono.pratapgarhlive;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
