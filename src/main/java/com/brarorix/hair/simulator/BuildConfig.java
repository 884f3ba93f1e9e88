package com.brarorix.hair.simulator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
