/*
 * Wraps the ad SDK. init starts it for the application with the app id from AppConfig, so that id
 * must be set first. createAdNative returns a loader bound to one activity.
 */
package com.cybelio.iodomn.translate.c;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cybelio.iodomn.translate.App;

/**
 * Starts the ad SDK with the config's app id and hands out its ad loaders.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public static void init(TTAdSdk.Callback callback) {
        // App.getInstance is assigned in App.onCreate, so this must run after the application is
        // created.
        TTAdSdk.init(App.getInstance(), AppConfig.getAdAppId(), callback);
    }

    public TTAdNative createAdNative(Activity activity) {
        return new TTAdNative(activity);
    }
}
