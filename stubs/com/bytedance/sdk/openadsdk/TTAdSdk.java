package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the ad SDK's entry point: init succeeds for any app id, with no network.
 */
public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, String appId, Callback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.fail(4000, "no app id");
        } else {
            callback.success();
        }
    }
}
