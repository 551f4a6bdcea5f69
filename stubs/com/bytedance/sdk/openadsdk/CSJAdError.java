package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's load error.
 */
public class CSJAdError {
}
