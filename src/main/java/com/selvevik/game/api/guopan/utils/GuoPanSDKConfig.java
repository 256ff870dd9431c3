/*
 * Opens the asset file afresh on every getConfig call and copies its three keys into a new
 * GuoPanConfig, so nothing is cached between calls.
 */
package com.selvevik.game.api.guopan.utils;

import android.content.Context;

import com.selvevik.game.api.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the GuoPan settings from the asset file guopan_config.properties, which the game fills in.
 */
public class GuoPanSDKConfig {
    public static final String CONFIG_FILE = "guopan_config.properties";

    private static GuoPanSDKConfig instance;

    private GuoPanSDKConfig(){

    }

    /**
     * Lazy and unsynchronised; the object has no fields, so a race only creates a spare one.
     */
    public static GuoPanSDKConfig getInstance(){
        if (instance==null){
            instance = new GuoPanSDKConfig();
        }
        return instance;
    }

    /**
     * A missing or unreadable file gives empty settings, which the SDK's init reports as a
     * configuration error.
     */
    public GuoPanConfig getConfig(Context context) {
        Properties properties = new Properties();
        // Try-with-resources closes the stream even when load fails.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            LogUtil.e("读取" + CONFIG_FILE + "失败: " + e);
        }
        // getProperty gives null for a key the file does not contain.
        return new GuoPanConfig(properties.getProperty("appId"), properties.getProperty("appKey"),
                properties.getProperty("logOpen"));
    }
}
