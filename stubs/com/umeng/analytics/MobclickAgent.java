package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's page collection: it records nothing and sends nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
