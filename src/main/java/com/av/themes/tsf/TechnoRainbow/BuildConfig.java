package com.av.themes.tsf.TechnoRainbow;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
