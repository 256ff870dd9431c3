/*
 * Immutable settings built by GuoPanSDKConfig.getConfig. Any field is null when the file lacks its
 * key or could not be read.
 */
package com.selvevik.game.api.guopan.utils;

/**
 * The game's GuoPan settings: the app id and key that GuoPan issued, and the log switch.
 */
public class GuoPanConfig {
    private final String appId;
    private final String appKey;
    /**
     * Kept as raw text; nothing here parses it to a boolean.
     */
    private final String logOpen;

    public GuoPanConfig(String appId, String appKey, String logOpen) {
        this.appId = appId;
        this.appKey = appKey;
        this.logOpen = logOpen;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getLogOpen() {
        return logOpen;
    }
}
