package com.rentevo.projectn.global;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
