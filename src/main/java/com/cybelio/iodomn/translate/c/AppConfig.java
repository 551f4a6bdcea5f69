/*
 * Static fields shared by the whole process, so every screen sees the latest write and all values
 * are lost when the process ends. Ad loading reads the app, splash, dialog and banner ids through
 * the getters.
 */
package com.cybelio.iodomn.translate.c;

/**
 * The ad config of this run, as LauncherActivity applies it from the backend.
 */
public class AppConfig {
    /**
     * adClosed gates banners in BaseFragment.attachContainer. AppTest resets it to false before
     * each test.
     */
    public static boolean adClosed;
    public static boolean splashAdOff;
    public static boolean videoAdOff;
    public static int adMode;
    /**
     * These two start as empty strings, while the private ids below start as null until a setter
     * runs.
     */
    public static String umengId = "";
    public static String recordNumber = "";

    /**
     * Only the app, splash, dialog and banner ids have getters; the video, feed, 600x150 banner
     * and other-splash ids are only written.
     */
    private static String adAppId;
    private static String splashCodeId;
    private static String videoCodeId;
    private static String dialogCodeId;
    private static String bannerCodeId;
    private static String feedCodeId;
    private static String bannerCodeId600x150;
    private static String splashCodeIdOther;

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String id) {
        adAppId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    public static void setBannerCodeId600x150(String id) {
        bannerCodeId600x150 = id;
    }

    public static void setSplashCodeIdOther(String id) {
        splashCodeIdOther = id;
    }
}
